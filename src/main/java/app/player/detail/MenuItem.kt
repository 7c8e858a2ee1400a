/*
 * Menu entries share an id, primary and secondary text and an icon; each subclass overrides only
 * the ones it sets and adds its own payload, such as playback or track-selection parameters or
 * comment details.
 */
package app.player.detail

import androidx.media3.common.PlaybackParameters
import androidx.media3.common.TrackSelectionParameters

sealed class MenuItem {
  /**
   * Any member a subclass doesn't override keeps these defaults: id -1, empty texts and icon 0, so
   * Comment has all four.
   */
  open val id: Int = -1
  open val primary = ""
  open val secondary = ""
  open val icon = 0

  companion object

  data class Speed(
    override val id: Int,
    override val primary: String,
    val params: PlaybackParameters
  ) : MenuItem()

  data class Resolution(
    override val id: Int,
    override val primary: String,
    override val secondary: String = "",
    val resolution: String,
    val height: Int = 0,
    val params: TrackSelectionParameters,
  ) : MenuItem()

  data class Setting(
    val type: SettingType,
    override val primary: String,
    override val secondary: String,
    override val icon: Int,
  ) : MenuItem() {
    enum class SettingType {
      RESOLUTION, SPEED
    }
  }

  data class Comment(
    val name: String,
    val image: String,
    val comment: String,
    val date: String
  ) : MenuItem()
}
