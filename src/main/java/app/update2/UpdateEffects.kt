/*
 * One-shot UI effect that wraps any other download event from the presenter.
 */
package app.update2

import app.update.UpdateDownloadEvent

data class UpdateEffects(val updateEffect: UpdateDownloadEvent)
