package app.home.rows

import com.talbevio.android.aparat.domain.models.Channel
import com.talbevio.android.aparat.domain.models.Like
import com.talbevio.android.aparat.domain.models.Playlist
import com.talbevio.android.aparat.domain.models.Poster
import com.talbevio.android.aparat.domain.models.PrivateSavedPlayList
import com.talbevio.android.aparat.domain.models.VideoDetails
import com.talbevio.aparat.tv.core.model.Open
import com.talbevio.aparat.tv.core.model.Video
import mapper.Mapper

/**
 * Builds VideoDetails from only what a Video carries: title, description, channel name, image,
 * username and cover art. Every other field is set to an empty value, NONE or 0.
 */
class VideoDetailsMapper: Mapper<Video, VideoDetails> {

    override fun map(input: Video): VideoDetails {
        // uid is filled only when clickAction is an Open.Detail; any other action gives an empty
        // uid.
        return VideoDetails(
            uid = (input.clickAction as? Open.Detail)?.url ?: "",
            channel = Channel(
                title = input.channelName,
                thumbnail = input.imageUrl,
                smallThumbnail = "",
                follow = Channel.Follow.empty,
                userName = input.username,
                showSubscribeButton = false
            ),
            description = input.description.text,
            category = "",
            uploadDate = "",
            tags = emptyList(),
            title =  input.title.text,
            poster = Poster(input.coverArt.small.url, input.coverArt.big.url),
            metaTags = "",
            plays = "",
            sendToFriendProfileUrl = "",
            isOnFaveList = false,
            isOnPlaylistList = false,
            likeInfo = Like.LikeToggleInfo.empty,
            watchCount = "",
            likeCount = "",
            committee = "",
            advertiseLink = VideoDetails.AdvertiseLink.empty,
            backgroundImage = "",
            commentEnable = VideoDetails.CommentEnable.NONE,
            shareLink = "",
            videoProcess = VideoDetails.VideoProcess.NONE,
            lastWatch = 0,
            idHash = "",
            originalSdSrc = "",
            flashSrc = "",
            replayList = Playlist.empty,
            uploadDateTimestamp ="",
            adHotSpotInfoUrl = "",
            playerFont = null,
            playerCaption = null,
            privatePlaylist = PrivateSavedPlayList.empty
        )
    }
}
