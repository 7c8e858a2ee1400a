/*
 * Converts network channel containers into domain ListContainer.DataContainer values. Every
 * missing field gets a default, and containers that end up with no videos are dropped. Injected
 * sub-mappers handle buttons, more-links, live streams and videos. Titles are built here from
 * Context strings and HTML-stripped network text. map only forwards to mapContainers, so both give
 * the same result.
 */
package channel.mapper

import android.content.Context
import androidx.core.text.HtmlCompat
import com.talbevio.aparat.tv.R
import com.talbevio.android.aparat.domain.models.Button
import com.talbevio.android.aparat.domain.models.Channel
import com.talbevio.android.aparat.domain.models.ListContainer
import com.talbevio.android.aparat.domain.models.ListVideo
import com.talbevio.aparat.android.network.model.NetworkButton
import com.talbevio.aparat.android.network.model.NetworkListVideo
import javax.inject.Inject
import com.talbevio.aparat.android.network.features.channel.model.NetworkIxsaLor
import com.talbevio.aparat.android.network.model.NetworkList
import network.mappers.LiveDataMapper
import mapper.ListMapper
import mapper.Mapper

class ListContainerMapper @Inject constructor(
  private val context: Context,
  private val buttonDataMapper: Mapper<NetworkButton, Button>,
  private val liveDataMapper: LiveDataMapper,
  private val videoDataMapper: ListMapper<NetworkListVideo, ListVideo>,
  private val moreLinkDataMapper: Mapper<NetworkList.DataContainer.MoreLink, ListContainer.DataContainer.MoreLink>,
) : ListMapper<NetworkIxsaLor.DataContainer, ListContainer.DataContainer> {
  override fun map(input: List<NetworkIxsaLor.DataContainer>): List<ListContainer.DataContainer> {
    return mapContainers(input)
  }

  fun mapContainers(input: List<NetworkIxsaLor.DataContainer>): List<ListContainer.DataContainer> {
    val containers = input.map { container ->
      val id = container.id.orEmpty()
      val title = mapTitle(container)
      val outputType = container.outputType
        ?.let { ListContainer.DataContainer.OutputType.values()[it.ordinal] }
        ?: ListContainer.DataContainer.OutputType.NONE
      val moreType = container.moreType
        ?.let { ListContainer.DataContainer.MoreType.values()[it.ordinal] }
        ?: ListContainer.DataContainer.MoreType.NONE
      // A null ads flag counts as false.
      val isAd = container.ads == true
      // The ad URL always comes from the default empty container; nothing from the network feeds
      // it.
      val displayAdUrl = ListContainer.DataContainer.empty.displayAdUrl
      // A missing line count becomes 0.
      val lineCount = container.lineCount ?: 0
      val button = container.button
        ?.let { buttonDataMapper.map(it) }
        ?: Button.getEmpty()
      val moreLink = container.moreLink
        ?.let { moreLinkDataMapper.map(it) }
        ?: ListContainer.DataContainer.MoreLink.empty
      val items = mapItems(container)
      // The channel fields are fixed: Channel.EMPTY, channel id "ALL" and an empty channel list,
      // whatever the network sent.
      val channel = Channel.EMPTY
      val DATA_CHANNELS = "ALL"
      val channelsList = emptyList<Channel>()
      ListContainer.DataContainer(
        id = id,
        title = title,
        ads = isAd,
        lineCount = lineCount,
        button = button,
        channel = channel,
        channelId = DATA_CHANNELS,
        moreType = moreType,
        moreLink = moreLink,
        displayAdUrl = displayAdUrl,
        outputType = outputType,
        videos = items,
        channelsList = channelsList,
      )
    }
    // Containers whose live and video lists are both empty or missing are dropped, so the output
    // can be shorter than the input.
    return containers.filter { container -> container.videos.isNotEmpty() }
  }

  private fun mapTitle(container: NetworkIxsaLor.DataContainer): ListContainer.DataContainer.Title {
    // Live containers get the localized live title as caption. Other containers take their caption
    // from the network text. In both cases the network caption becomes the text. Null parts become
    // empty strings, and HTML is reduced to plain text.
    return if (container.outputType == NetworkList.DataContainer.OutputType.LIVE) {
      ListContainer.DataContainer.Title(
        caption = context.getString(R.string.live_title),
        text = HtmlCompat.fromHtml(container.title?.caption.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString(),
      )
    } else {
      ListContainer.DataContainer.Title(
        caption = HtmlCompat.fromHtml(container.title?.text.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString(),
        text = HtmlCompat.fromHtml(container.title?.caption.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString(),
      )
    }
  }

  private fun mapItems(container: NetworkIxsaLor.DataContainer): List<ListVideo> {
    val items = mutableListOf<ListVideo>()
    // Live items are placed before regular videos in the combined list.
    container.live?.data?.let { items.addAll(liveDataMapper.map(it)) }
    container.video?.data?.let { items.addAll(videoDataMapper.map(it)) }
    return items
  }
}
