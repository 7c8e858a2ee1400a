package app.ui

import app.video.VideoChannel
import app.video.Video
import com.talbevio.android.aparat.domain.models.Channel
import com.talbevio.android.aparat.domain.models.ListVideo
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * isLive is derived rather than copied: true only when outputType is LIVE.
 */
fun toVideo(video: ListVideo): Video =
    Video(
        id = video.uid,
        hls = video.hls,
        title = video.title,
        preview = video.preview,
        bigImage = video.poster.big,
        smallImage = video.poster.small,
        description = video.description,
        duration = video.readableDuration,
        viewCount = video.readableVisitCount,
        releaseDate = video.readableUploadDate,
        channel = toChannel(video.senderInfo),
        outputType = video.outputType,
        isLive = video.outputType == ListVideo.OutputType.LIVE,
    )

/**
 * Arguments are positional, so their order must match the VideoChannel constructor.
 */
fun toChannel(channel: Channel): VideoChannel =
    VideoChannel(channel.id, channel.name, channel.photo, channel.username, channel.isVerified)

/**
 * Keeps input order; an empty list gives an empty ImmutableList.
 */
fun toVideoList(list: List<ListVideo>): ImmutableList<Video> = list.map(::toVideo).toImmutableList()
