/*
 * Maps one network video item from a search response into the app's list video model. It fills the
 * texts, the poster, the watch progress and a sender channel built from the item's own fields.
 */
package app.mapper2

import mapper.Mapper
import com.talbevio.aparat.android.network.model.NetworkListVideo
import com.talbevio.aparat.android.network.model.search.NetworkLongs
import com.talbevio.android.aparat.domain.models.Channel
import com.talbevio.android.aparat.domain.models.ListVideo
import com.talbevio.android.aparat.domain.models.Poster
import javax.inject.Inject
import util.formatDuration

class VideoMapper @Inject constructor() :
    Mapper<NetworkLongs, ListVideo> {
    override fun map(input: NetworkLongs): ListVideo {
        return mapVideo(input)
    }

    /**
     * Nullable text fields fall back to empty strings. The channel id is always empty, and isVerified is
     * true only when officialChannel equals YES.
     */
    private fun mapVideo(input: NetworkLongs): ListVideo {
        // Starting from ListVideo.empty means any field not set below keeps that empty instance's
        // value. A duration that is not a whole number, such as "3:20" or an empty string, becomes
        // 0 before formatting. A missing watch object gives 0 percent progress.
        return ListVideo.empty.copy(
            uid = input.uid.orEmpty(),
            description = input.description.orEmpty(),
            title = input.title.orEmpty(),
            readableUploadDate = input.date,
            readableDuration = (input.duration.toLongOrNull() ?: 0L).formatDuration(),
            readableVisitCount = input.visitCount,
            poster = Poster(
                small = input.smallPoster,
                big = input.bigPoster
            ),
            watchProgressInPercent = input.watch?.durationPercentWatch ?: 0,
            senderInfo = Channel(
                id = "",
                name = input.senderName,
                photo = input.profilePhoto.orEmpty(),
                username = input.username,
                follow = Channel.Follow.EMPTY,
                isVerified = input.officialChannel == NetworkListVideo.YesNo.YES,
            )
        )
    }

}
