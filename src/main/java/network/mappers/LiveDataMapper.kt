package network.mappers

import com.talbevio.android.aparat.domain.models.Channel
import com.talbevio.android.aparat.domain.models.ListVideo
import com.talbevio.android.aparat.domain.models.Poster
import com.talbevio.aparat.android.network.model.NetworkChannel
import com.talbevio.aparat.android.network.model.NetworkListLive
import javax.inject.Inject
import mapper.ListMapper
import mapper.Mapper

/**
 * A row's live streams, as LIVE videos: the thumbnail is the poster, the counts are the stream's
 * total and online viewers, and the channel is the streaming channel.
 */
class LiveDataMapper @Inject constructor(
    private val channelDataMapper: Mapper<NetworkChannel, Channel>,
) : ListMapper<NetworkListLive, ListVideo> {
    override fun map(input: List<NetworkListLive>): List<ListVideo> = input.map {
        ListVideo.empty.copy(
            title = it.title.orEmpty(),
            uid = it.id.orEmpty(),
            senderInfo = it.channel?.data?.let(channelDataMapper::map) ?: Channel.EMPTY,
            poster = Poster(small = it.thumb.orEmpty(), big = it.thumb.orEmpty()),
            readableVisitCount = it.stat?.formattedTotalCount.orEmpty(),
            exactOnlineCount = it.stat?.formattedOnlineCount.orEmpty(),
            outputType = ListVideo.OutputType.LIVE,
        )
    }
}
