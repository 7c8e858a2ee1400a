package app.player.mapper

import app.download.file.DownloadFileInfo
import app.download4.ChannelInfo
import app.download4.DownloadExtraInfo
import common.toReadableDuration
import mapper.Mapper
import java.util.concurrent.TimeUnit

class PlayerConfigMapper : Mapper<DownloadFileInfo, DownloadExtraInfo> {
    override fun map(input: DownloadFileInfo): DownloadExtraInfo {
        // Every nullable text field becomes an empty string and a missing duration becomes 0, so
        // the result never carries nulls.
        return DownloadExtraInfo(
            fileId = input.fileId,
            gid = input.name.orEmpty(),
            path = input.path.orEmpty(),
            eTag = input.etag.orEmpty(),
            totalSize = TimeUnit.SECONDS.toMillis(input.totalSize),
            downloadedSize = TimeUnit.SECONDS.toMillis(input.downloadedSize),
            downloadedSizeInPercentage = toReadableDuration(
                input.downloadedSize,
            ),
            channelInfo = ChannelInfo(
                icon = input.thumbnailUrl.orEmpty(),
                duration = input.duration ?: 0,
                mimeType = input.mimeType.orEmpty(),
            ),
            title = input.description.orEmpty(),
            status = input.status,
        )
    }
}
