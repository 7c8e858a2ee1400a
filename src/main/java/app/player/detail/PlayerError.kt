/*
 * Holds an error message plus an isMobile flag that is false unless set.
 */
package app.player.detail

data class PlayerError(
  val error: String,
  val isMobile: Boolean = false
)
