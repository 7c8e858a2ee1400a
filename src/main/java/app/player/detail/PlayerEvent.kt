package app.player.detail

import app.video.Video
import kotlinx.collections.immutable.ImmutableList

sealed class PlayerEvent {
  data object Prepare : PlayerEvent()
  /**
   * videos may be null, which is distinct from an empty list.
   */
  data class OnFinish(val video: Video, val videos: ImmutableList<Video>?) : PlayerEvent()
  /**
   * Opens the video again with the items already shown beside it.
   */
  data class Relaunch(val params: Video, val itemsState: ImmutableList<Video>?) : PlayerEvent()
}
