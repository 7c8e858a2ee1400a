/*
 * Maps a player DetailDestination onto the app's Video model and its VideoChannel. Fields that
 * have no source on the destination are filled with empty strings, and the live flag decides the
 * output type.
 */
package app.mappers

import app.player.detail.DetailDestination
import app.video.Video
import app.video.VideoChannel
import com.talbevio.android.aparat.domain.models.ListVideo

fun DetailDestination.toVideoItem() = Video(
    url = id,
    stream = hls,
    title = title,
    thumbnail2 = "",
    isLive = isLive,
    thumbnail = cover,
    sharedToken = "",
    viewCount = view,
    videoHash = "",
    videoGroup = "",
    publishDate = uploadDate,
    channel = toVideoDetails(),
    type = if (isLive) ListVideo.OutputType.LIVE else ListVideo.OutputType.VIDEO
)

fun DetailDestination.toVideoDetails() = VideoChannel(
    uId = channelId,
    name = channelName,
    photo = channelPhoto,
    username = channelUsername,
    hasMobileQrCode = channelIsVerified
)
