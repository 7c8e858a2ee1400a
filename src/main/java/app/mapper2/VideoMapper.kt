package app.mapper2

import mapper.Mapper
import app.util.readableTime
import com.talbevio.aparat.android.network.model.NetworkListVideo
import com.talbevio.aparat.android.network.model.search.NetworkLongs
import com.talbevio.android.aparat.domain.models.Channel
import com.talbevio.android.aparat.domain.models.ListVideo
import com.talbevio.android.aparat.domain.models.Poster
import javax.inject.Inject

class VideoMapper @Inject constructor() :
    Mapper<NetworkLongs, ListVideo> {
    override fun map(input: NetworkLongs): ListVideo {
        return mapVideo(input)
    }

    /**
     * Nullable text fields fall back to empty strings. senderId is always empty, and isOfficial is
     * true only when officialChannel equals YES.
     */
    private fun mapVideo(input: NetworkLongs): ListVideo {
        // Fields not set here keep ListVideo.empty's defaults. A duration that isn't a whole
        // number, such as "12.5" or "", becomes 0 before formatting. A missing watch gives 0
        // percent.
        return ListVideo.empty.copy(
            uid = input.uid.orEmpty(),
            description = input.description.orEmpty(),
            title = input.title.orEmpty(),
            readableUploadDate = input.date,
            readableDuration = (input.duration.toLongOrNull() ?: 0L).readableTime(),
            readableVisitCount = input.visitCount,
            poster = Poster(
                smallVideoPosterUrl = input.smallPoster,
                largeVideoPosterUrl = input.bigPoster
            ),
            watchProgressInPercent = input.watch?.durationPercentWatch ?: 0,
            senderInfo = Channel(
                senderId = "",
                senderName = input.senderName,
                profilePhoto = input.profilePhoto.orEmpty(),
                username = input.username,
                followCount = Channel.Follow.empty,
                isOfficial = input.officialChannel == NetworkListVideo.YesNo.YES,
            )
        )
    }

}
