/*
 * Turns each network video into its own single-video DataContainer, so the output has as many
 * entries as the input, in the same order.
 */
package app.mapper

import com.talbevio.android.aparat.domain.models.Button
import com.talbevio.android.aparat.domain.models.Channel
import com.talbevio.android.aparat.domain.models.ListContainer.DataContainer
import com.talbevio.aparat.android.network.model.NetworkListVideo
import javax.inject.Inject
import mapper.ListMapper
import network.mappers.VideoDataMapper

class NetworkListVideoMapper @Inject constructor(
    private val videoDataMapper: VideoDataMapper,
) : ListMapper<NetworkListVideo, DataContainer> {
    override fun map(input: List<NetworkListVideo>): List<DataContainer> {
        return input.map {
            // All metadata is fixed placeholder data (empty id, title, button, channel and links,
            // channelId "ALL", grid layout, no output type); only videos varies per item.
            DataContainer(
                id = "",
                title = DataContainer.Title.empty,
                ads = false,
                lineCount = 0,
                button = Button.getEmpty(),
                channel = Channel.EMPTY,
                channelId = "ALL",
                moreType = DataContainer.MoreType.GRID,
                moreLink = DataContainer.MoreLink.empty,
                displayAdUrl = "",
                outputType = DataContainer.OutputType.NONE,
                videos = videoDataMapper.map(listOf(it)),
                channelsList = emptyList(),
            )
        }
    }
}
