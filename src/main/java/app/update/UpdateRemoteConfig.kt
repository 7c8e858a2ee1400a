/*
 * Update settings for one language: TV file info and view state.
 */
package app.update

import app.update.models.UpdateViewState

data class UpdateRemoteConfig(
    val language: String,
    val tvConfig: UpdateFileInfo,
    val updateViewState: UpdateViewState
)
