/*
 * Snapshot of the update screen's UI state: loading flag, optional update offers, and navigation
 * and denial flags.
 */
package app.update2

import app.update.models.UpdateViewState

data class State(
    val isLoading: Boolean,
    val configLoadFailed: Throwable? = null,
    val startMainActivity: Boolean = false,
    val showFileUpdate: UpdateViewState? = null,
    val showStoreUpdate: UpdateViewState? = null,
    val updateDenied: Boolean = false,
)
