package app.player.detail

import app.video.Video
import kotlinx.collections.immutable.ImmutableList

sealed class PlayerEvent {
  data object Prepare : PlayerEvent()
  /**
   * videos may be null, which is distinct from an empty list.
   */
  data class OnFinish(val video: Video, val videos: ImmutableList<Video>?) : PlayerEvent()
}
