package route

import app.player.detail.DetailDestination
import app.video.Video
import app.video.VideoChannel
import com.talbevio.android.aparat.domain.models.ListVideo

/**
 * The video a detail route opens, as far as the route carries it.
 */
fun DetailDestination.toVideoParams(): Video = Video(
    id = id,
    hls = hls,
    title = title,
    preview = "",
    isLive = isLive,
    bigImage = cover,
    duration = "",
    viewCount = "",
    smallImage = cover,
    description = description,
    releaseDate = uploadDate,
    channel = VideoChannel(channelId, channelName, channelPhoto, channelUsername, channelIsVerified),
    outputType = if (isLive) ListVideo.OutputType.LIVE else ListVideo.OutputType.VIDEO,
)
