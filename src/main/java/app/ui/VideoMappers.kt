package app.ui

import app.video.VideoChannel2
import app.video.Video2
import com.talbevio.android.aparat.domain.models.Channel
import com.talbevio.android.aparat.domain.models.ListVideo
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * isLive is derived rather than copied: true only when outputType is LIVE.
 */
fun toVideo(video: ListVideo): Video2 =
    Video2(
        uid = video.uid,
        hls = video.hls,
        title = video.title,
        preview = video.preview,
        imageBig = video.poster.b(),
        imageSmall = video.poster.c(),
        description = video.description,
        readableDuration = video.readableDuration,
        readableVisitCount = video.readableVisitCount,
        readableUploadDate = video.readableUploadDate,
        channel = toChannel(video.senderInfo),
        outputType = video.outputType,
        isLive = video.outputType == ListVideo.OutputType.LIVE,
    )

/**
 * Arguments are positional, so their order must match the VideoChannel2 constructor.
 */
fun toChannel(channel: Channel): VideoChannel2 =
    VideoChannel2(channel.id, channel.name, channel.photo, channel.username, channel.isVerified)

/**
 * Keeps input order; an empty list gives an empty ImmutableList.
 */
fun toVideoList(list: List<ListVideo>): ImmutableList<Video2> = list.map(::toVideo).toImmutableList()
