/*
 * Converts NetworkList.DataContainer payloads into domain containers and container models.
 * mapContainer resolves each field with a fallback (empty strings, NONE enum values, empty
 * objects) and hands nested buttons, channels, links and videos to the injected mappers.
 * mapContainerModels builds one tag list and one channel list from the whole input and attaches
 * both to every container's model. Each of those lists begins with a synthetic "ALL" entry whose
 * name comes from string resources through context.
 */
package network.mappers

import javax.inject.Inject
import android.content.Context
import androidx.core.text.HtmlCompat
import com.talbevio.aparat.tv.R
import com.talbevio.android.aparat.domain.models.Button
import com.talbevio.android.aparat.domain.models.Channel
import com.talbevio.android.aparat.domain.models.ListContainer
import com.talbevio.android.aparat.domain.models.ListContainerModel
import com.talbevio.android.aparat.domain.models.ListVideo
import com.talbevio.android.aparat.domain.models.Tag
import com.talbevio.aparat.android.network.model.NetworkButton
import com.talbevio.aparat.android.network.model.NetworkChannel
import com.talbevio.aparat.android.network.model.NetworkList
import com.talbevio.aparat.android.network.model.NetworkListLive
import com.talbevio.aparat.android.network.model.NetworkListVideo
import mapper.ListMapper
import mapper.Mapper

class ListContainerMapper @Inject constructor(
    private val context: Context,
    private val buttonDataMapper: Mapper<NetworkButton, Button>,
    private val channelDataMapper: Mapper<NetworkChannel, Channel>,
    private val liveDataMapper: ListMapper<NetworkListLive, ListVideo>,
    private val videoDataMapper: ListMapper<NetworkListVideo, ListVideo>,
    private val channelsListDataMapper: ListMapper<NetworkChannel, Channel>,
    private val moreLinkDataMapper: Mapper<NetworkList.DataContainer.MoreLink, ListContainer.DataContainer.MoreLink>
) {
    /**
     * Prepends a selected "ALL" channel to the channels of the first container only; the other
     * containers do not contribute. Example: a first container with three channels gives four
     * entries, with "ALL" at index 0. The list must be non-empty, because first() throws
     * NoSuchElementException on an empty list.
     */
    private fun buildChannelsWithAll(data: List<NetworkList.DataContainer>): List<Channel> {
        return listOf(
            Channel(
                id = "ALL",
                name = context.getString(R.string.all_channels),
                photo = "",
                follow = Channel.Follow.EMPTY,
                username = "",
                isVerified = false,
                isLive = false,
                isSelected = true
            )
        ) + mapContainerChannels(data.first())
    }

    /**
     * For LIVE output, channels come from each live item's nested channel, and items without one
     * are skipped. Example: three live items where one lacks a channel give two channels. Any
     * other output type, including null, reads channelsList instead, and missing data gives an
     * empty list.
     */
    private fun mapContainerChannels(container: NetworkList.DataContainer): List<Channel> {
        val live = container.live?.data
        val channelList = container.channelsList?.data

        return if (container.outputType == NetworkList.DataContainer.OutputType.LIVE) {
            live?.mapNotNull {
                it.channel?.data?.let { networkChannel ->
                    it to networkChannel
                }
            }?.map {
                it.second
            }?.let(channelsListDataMapper::map) ?: emptyList()
        } else {
            channelList?.let(channelsListDataMapper::map) ?: emptyList()
        }
    }

    /**
     * A null moreLink yields MoreLink.empty rather than null.
     */
    private fun mapMoreLink(container: NetworkList.DataContainer): ListContainer.DataContainer.MoreLink {
        return container.moreLink?.let { link ->
            moreLinkDataMapper.map(link)
        } ?: ListContainer.DataContainer.MoreLink.empty
    }

    /**
     * The type is matched by ordinal, so both enums must keep the same constant order; a null type
     * becomes NONE.
     */
    private fun mapMoreType(container: NetworkList.DataContainer): ListContainer.DataContainer.MoreType {
        return container.moreType?.let { type ->
            ListContainer.DataContainer.MoreType.entries[type.ordinal]
        } ?: ListContainer.DataContainer.MoreType.NONE
    }

    /**
     * The output type is converted by ordinal, with the same ordering requirement as mapMoreType;
     * a null value becomes NONE.
     */
    private fun mapOutputType(container: NetworkList.DataContainer): ListContainer.DataContainer.OutputType {
        return container.outputType?.let { type ->
            ListContainer.DataContainer.OutputType.entries[type.ordinal]
        } ?: ListContainer.DataContainer.OutputType.NONE
    }

    /**
     * HTML markup is reduced to plain text, so "&amp;" becomes "&". A null title or caption
     * becomes "".
     */
    private fun mapTitle(container: NetworkList.DataContainer): ListContainer.DataContainer.Title {
        val networkTitle = container.title
        val title = HtmlCompat.fromHtml(
            networkTitle?.text.orEmpty(),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        ).toString()
        val caption = HtmlCompat.fromHtml(
            networkTitle?.caption.orEmpty(),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        ).toString()
        return ListContainer.DataContainer.Title(
            text = title,
            caption = caption
        )
    }

    /**
     * Plain video data takes precedence over live data. Live items are used only when video data
     * is null, so a non-null but empty video list yields an empty result even when live items
     * exist.
     */
    private fun mapVideos(container: NetworkList.DataContainer): List<ListVideo> {
        val networkVideos = container.video?.data
        val networkLiveVideos = container.live?.data

        return when {
            networkVideos != null -> videoDataMapper.map(networkVideos)
            networkLiveVideos != null -> liveDataMapper.map(networkLiveVideos)
            else -> emptyList()
        }
    }

    /**
     * Builds an unselected "ALL" tag followed by one tag per container, in input order. The id
     * falls back to "" while the title text is passed through and may be null. Example: two
     * containers give three tags, and an empty input gives just "ALL".
     */
    fun mapTags(input: List<NetworkList.DataContainer>): List<Tag> {
        return listOf(
            Tag(
                id = "ALL",
                name = context.getString(R.string.all_tags),
                isLive = false,
                isSelected = false
            )
        ) + input.map { container ->
            Tag(
                container.id.orEmpty(),
                container.title?.text,
                isLive = false,
                isSelected = false
            )
        }
    }

    fun mapContainer(dataModel: NetworkList.DataContainer): ListContainer.DataContainer {
        val videos = mapVideos(dataModel)
        // The channel id comes from the first video's sender; it is "ALL" when there are no videos
        // or that sender id is null.
        val senderId = videos.firstOrNull()?.senderInfo?.id ?: "ALL"
        val title = mapTitle(dataModel)
        val containerId = dataModel.id.orEmpty()
        // A null ads flag counts as false.
        val isAds = dataModel.ads == true
        val moreType = mapMoreType(dataModel)
        val moreLink = mapMoreLink(dataModel)
        val outputType = mapOutputType(dataModel)
        val channels = mapContainerChannels(dataModel)
        // A missing line count becomes 0, and a missing display-ad link becomes "".
        val containerLineCount = dataModel.lineCount ?: 0
        val containerLinkDisplayAds = dataModel.linkDisplayAds.orEmpty()
        // Missing button or channel data falls back to the shared empty instances instead of null.
        val containerButton = dataModel.button?.let(buttonDataMapper::map) ?: Button.getEmpty()
        val containerChannel = dataModel.channel?.data?.let(channelDataMapper::map) ?: Channel.EMPTY
        return ListContainer.DataContainer(
            id = containerId,
            title = title,
            ads = isAds,
            lineCount = containerLineCount,
            button = containerButton,
            channel = containerChannel,
            channelId = senderId,
            moreType = moreType,
            moreLink = moreLink,
            displayAdUrl = containerLinkDisplayAds,
            outputType = outputType,
            videos = videos,
            channelsList = channels
        )
    }

    /**
     * Tags and channels are computed once, and the same lists are placed in every model, so N
     * containers give N models. An empty input throws in buildChannelsWithAll.
     */
    fun mapContainerModels(input: List<NetworkList.DataContainer>): List<ListContainerModel> {

        val tags = mapTags(input)
        val channels = buildChannelsWithAll(input)
        return input.map { container ->
            ListContainerModel(
                tags,
                channels,
                mapContainer(container)
            )
        }
    }
}
