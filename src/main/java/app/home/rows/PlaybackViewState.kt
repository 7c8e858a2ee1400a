/*
 * Gathers the playback screen's state: the username and video id, metadata, playlist, play link,
 * available tracks, like and comment data, whether the comments row shows, and error and login
 * events. Every field has a default, so PlaybackViewState() gives a starting state with empty
 * metadata, an empty play link and null-holding error events.
 */
package app.home.rows

import com.talbevio.android.aparat.domain.models.Comment
import com.talbevio.android.aparat.domain.models.Like
import com.talbevio.android.aparat.domain.models.ListVideo
import event.Event
import event.ObjectEvent

data class PlaybackViewState(
    val username: String? = null,
    val videoId:String? = null,
    val metaData: MediaMetaData= MediaMetaData.empty(),
    val loadingVideoDetailsException: Event<Throwable?> = Event(null),
    val playList: Playlist? = null,
    val playLink: String = "",
    val availableVideoTracks: List<Any> = emptyList(),
    val likeToggleInfo: Like.LikeToggleInfo = Like.LikeToggleInfo.empty,
    val likeException: Event<Throwable?> = Event(null),
    val comment: Comment? = null,
    val isShowingCommentsRow: Boolean = false,
    val followExceptionEvent: Event<Throwable?> = Event(null),
    val channelLoadingError: Throwable? = null,
    val showLogin: Event<Any> = ObjectEvent(Any()),
) {

    /**
     * Pairs a playlist title with its videos.
     */
    data class Playlist(
        val title: String,
        val videos: List<ListVideo>
    )
}
