package app.ui.state

/**
 * Drives the follow button: Loading disables it and shows a spinner, Normal enables it.
 */
sealed class LoadState {
    object Loading : LoadState()
    object Normal : LoadState()
}
