package app.ui.state

/**
 * There are only two states, so a when over LoadState needs no else branch.
 */
sealed class LoadState {
    data object Normal : LoadState()
    data object Loading : LoadState()
}
