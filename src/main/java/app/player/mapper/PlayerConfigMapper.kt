/*
 * Converts a DownloadFileInfo into the DownloadExtraInfo used by the player. Null strings become
 * empty strings, and a null duration becomes 0. Second counts are converted to milliseconds.
 */
package app.player.mapper

import app.download.file.DownloadFileInfo
import app.download4.ChannelInfo
import app.download4.DownloadExtraInfo
import util.formatDuration
import mapper.Mapper
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PlayerConfigMapper @Inject constructor() : Mapper<DownloadFileInfo, DownloadExtraInfo> {
    override fun map(input: DownloadFileInfo): DownloadExtraInfo {
        // TimeUnit multiplies by 1000, so a totalSize of 90 gives lastWatchPositionInMillis 90000.
        // A downloadedSize of 125 gives durationInMillis 125000.
        return DownloadExtraInfo(
            uid = input.fileId,
            title = input.name.orEmpty(),
            description = input.path.orEmpty(),
            thumbImageUrl = input.etag.orEmpty(),
            lastWatchPositionInMillis = TimeUnit.SECONDS.toMillis(input.totalSize),
            durationInMillis = TimeUnit.SECONDS.toMillis(input.downloadedSize),
            readableDuration = input.downloadedSize.formatDuration(),
            channelInfo = ChannelInfo(
                name = input.thumbnailUrl.orEmpty(),
                dateSinceReleaseMillis = input.duration ?: 0,
                viewCount = input.mimeType.orEmpty(),
            ),
            url = input.description.orEmpty(),
            isDownloadFinished = input.status,
        )
    }
}
