/*
 * Turns a search response into a list of channel results. mapChannels walks every mixV2 block of
 * the response and keeps only items whose type equals the channels search type. It re-encodes each
 * kept item's loosely typed payload to JSON and decodes that JSON as NetworkChannelNew. It then
 * hands the result to the injected channel mapper and wraps it in a SearchModel. Results keep the
 * order of the response.
 */
package app.mapper2

import mapper.Mapper
import app.network.remote.SearchType
import com.talbevio.aparat.android.network.model.search.NetworkChannelNew
import com.talbevio.aparat.android.network.model.search.NetworkSearch
import com.talbevio.aparat.android.network.model.search.NetworkSearchMixV2Data
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import javax.inject.Inject
import search2.SearchChannel
import search2.SearchModel

class ChannelSearchMapper @Inject constructor(
    private val moshi: Moshi,
    @com.talbevio.android.aparat.domain.models.Channel
    private val channelNewDataMapper: @JvmSuppressWildcards Mapper<NetworkChannelNew, SearchChannel>
) :
    Mapper<NetworkSearch, List<SearchModel>> {
    override fun map(networkData: NetworkSearch): List<SearchModel> {
        return mapChannels(input = networkData)
    }

    private fun mapChannels(input: NetworkSearch): List<SearchModel> {
        val list = mutableListOf<SearchModel>()
        // The adapter for a map of String to Any is built once per call and shared by every item;
        // it is used only to turn each item's payload back into a JSON string.
        val mapOfStringAnyType =
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java,
                Any::class.java
            )
        val mapOfStringAnyAdapter: JsonAdapter<Any> =
            moshi.adapter(mapOfStringAnyType)
        // Nothing here catches exceptions, so a payload Moshi cannot decode, or a failure in the
        // channel mapper, aborts the whole mapping instead of skipping one item. A null mixV2 or a
        // null data list adds nothing.
        val channelFlow: Sequence<SearchModel> = input.data
            .mapNotNull { it.mixV2 }
            .flatMap { it.data.orEmpty() }
            .asSequence()
            .filter { it.isChannel() }
            .map { parseChannel(adapter = mapOfStringAnyAdapter, mapper = this, data = it) }
            .filterNotNull()
            .map { toChannelItem(mapper = this, it = it) }
        list.addAll(channelFlow.toList())
        return list
    }


    private fun NetworkSearchMixV2Data.isChannel() = type == SearchType.CHANNELS.value

    /**
     * Returns null when the JSON decodes to null, and filterNotNull in the caller drops such
     * items.
     */
    private fun parseChannel(
        adapter: JsonAdapter<Any>,
        mapper: ChannelSearchMapper,
        data: NetworkSearchMixV2Data
    ): NetworkChannelNew? =
        adapter.toJson(data.data).let {
            mapper.moshi.adapter(NetworkChannelNew::class.java)
                .fromJson(it)
        }

    private fun toChannelItem(mapper: ChannelSearchMapper, it: NetworkChannelNew): SearchModel =
        SearchModel(
            channel = mapper.channelNewDataMapper.map(it),
        )
}
