package app.player.detail

import app.video.Video
import app.video.VideoChannel
import app.video.VideoRow
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Every field has a default, so DetailUiState() is a valid blank state. The actions default is
 * read from PlayerControl.allButtons each time a state is built without actions.
 */
data class DetailUiState(
  val id: String = "",
  val title: String = "",
  val likeUrl: String = "",
  val likeCount: String = "",
  val cover: String? = null,
  val category: String = "",
  val stateUrl: String = "",
  val visitCount: String = "",
  val uploadDate: String = "",
  val description: String = "",
  val commentsCount: String = "",
  val playlist: VideoRow? = null,
  val channel: VideoChannel? = null,
  val recentVideos: VideoRow? = null,
  val recommendedVideos: VideoRow? = null,
  val nextVideos: ImmutableList<Video>? = null,
  val actions: ImmutableList<PlayerControl> = PlayerControl.allButtons,
  val comments: ImmutableList<MenuItem.Comment> = persistentListOf(),
)
