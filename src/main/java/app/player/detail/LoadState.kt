/*
 * Load status is either Ready, with a loading flag that defaults to false, or Error holding a
 * PlayerError.
 */
package app.player.detail

sealed class LoadState {
  data class Ready(val loading: Boolean = false) : LoadState()
  data class Error(val error: PlayerError) : LoadState()
}
