package network.mappers

import android.text.BidiFormatter
import androidx.core.text.HtmlCompat
import com.talbevio.android.aparat.domain.models.Channel
import com.talbevio.android.aparat.domain.models.ListVideo
import com.talbevio.android.aparat.domain.models.Poster
import com.talbevio.aparat.android.network.model.NetworkListVideo
import javax.inject.Inject
import mapper.ListMapper
import util.formatDuration

/**
 * A row's videos. Title and sender name lose their HTML markup; missing strings become empty, a
 * missing duration or watch time 0.
 */
class VideoDataMapper @Inject constructor() : ListMapper<NetworkListVideo, ListVideo> {
    override fun map(input: List<NetworkListVideo>): List<ListVideo> = input.map {
        val duration = it.duration?.toLongOrNull() ?: 0
        ListVideo(
            title = HtmlCompat.fromHtml(it.title.orEmpty(), 0).toString(),
            uid = it.uid.orEmpty(),
            description = it.description.orEmpty(),
            senderInfo = Channel(
                id = it.userId.orEmpty(),
                name = BidiFormatter.getInstance().unicodeWrap(HtmlCompat.fromHtml(it.senderName.orEmpty(), 0).toString()),
                photo = it.profilePhoto.orEmpty(),
                follow = Channel.Follow.EMPTY,
                username = it.networkChannelWrapper?.data?.username.orEmpty(),
                isVerified = it.officialChannel == NetworkListVideo.YesNo.YES,
            ),
            poster = Poster(small = it.small.orEmpty(), big = it.big.orEmpty()),
            readableUploadDate = it.date.orEmpty(),
            exactUploadDate = it.exactDate.orEmpty(),
            durationInSeconds = duration,
            readableDuration = duration.formatDuration(),
            watchProgressInPercent = it.watchTime?.durationPercentWatch ?: 0,
            readableVisitCount = it.visitCount.orEmpty(),
            exactOnlineCount = "",
            isNotPublished = it.isNotPublished == true,
            isNew = it.isNew == true,
            officialChannel = it.officialChannel?.let { official -> ListVideo.OfficialChannel.entries[official.ordinal] }
                ?: ListVideo.OfficialChannel.NONE,
            videoProcess = it.videoProcess?.let { process -> ListVideo.VideoProcess.entries[process.ordinal] }
                ?: ListVideo.VideoProcess.NO_STAT,
            hls = it.hls.orEmpty(),
            preview = it.preview.orEmpty(),
            outputType = ListVideo.OutputType.VIDEO,
            deleteUrl = it.deleteUrl,
        )
    }
}
