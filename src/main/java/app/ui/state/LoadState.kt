package app.ui.state

/**
 * Drives the follow button: Loading disables it and shows a spinner, Normal enables it.
 * There are only two states, so a when over LoadState needs no else branch.
 */
sealed class LoadState {
    data object Loading : LoadState()
    data object Normal : LoadState()
}
