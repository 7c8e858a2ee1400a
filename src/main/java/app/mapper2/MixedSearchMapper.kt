/*
 * Builds one mixed list of channel and video search results from a search response, in response
 * order. mapSearch flattens the data lists of every mixV2 block and keeps items typed as channels
 * or videos. Each kept item goes through convertItem to parseItem. parseItem re-encodes the item's
 * untyped payload to JSON and decodes it into the network model for its type. It then runs the
 * matching injected mapper and wraps the result in a SearchModel with either channel or video set.
 */
package app.mapper2

import mapper.Mapper
import app.network.remote.SearchType
import com.talbevio.aparat.android.network.model.search.NetworkChannelNew
import com.talbevio.aparat.android.network.model.search.NetworkLongs
import com.talbevio.aparat.android.network.model.search.NetworkSearch
import com.talbevio.aparat.android.network.model.search.NetworkSearchMixV2Data
import com.talbevio.android.aparat.domain.models.ListVideo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import javax.inject.Inject
import search2.SearchChannel
import search2.SearchModel

class MixedSearchMapper @Inject constructor(
    private val moshi: Moshi,
    @Video
    private val videoDataMapper: @JvmSuppressWildcards Mapper<NetworkLongs, ListVideo>,
    @Channel
    private val channelDataMapper: @JvmSuppressWildcards Mapper<NetworkChannelNew, SearchChannel>,
) : Mapper<NetworkSearch, List<SearchModel>> {
    override fun map(input: NetworkSearch): List<SearchModel> {
        return mapSearch(input)
    }

    private fun mapSearch(input: NetworkSearch): List<SearchModel> {
        val list = mutableListOf<SearchModel>()
        // The adapter for a map of String to Any is built once per call and shared by every item;
        // it is used only to turn each payload back into a JSON string.
        val mapOfStringAnyType =
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java,
                Any::class.java
            )
        val mapOfStringAnyAdapter: JsonAdapter<Any> =
            moshi.adapter(mapOfStringAnyType)

        // Items that parseItem turns into null are dropped here, so one bad item never empties the
        // list. For example, a channel, an item of another type and a video with a blank uid yield
        // only the channel. The other type fails the filter, and the video is rejected for its
        // empty uid.
        list.addAll(
            input.data.mapNotNull { it.mixV2 }
                .flatMap { it.data.orEmpty() }
                .asSequence()
                .filter { it.isSupportedType() }
                .mapNotNull {
                    convertItem(adapter = mapOfStringAnyAdapter, mapper = this, it = it)
                }.toList()
        )
        return list
    }
    private fun NetworkSearchMixV2Data.isSupportedType() =
        type == SearchType.CHANNELS.value || type == SearchType.VIDEOS.value


    private fun convertItem(
        mapper: MixedSearchMapper,
        adapter: JsonAdapter<Any>,
        it: NetworkSearchMixV2Data,
    ): SearchModel? {
        return mapper.parseItem(data = it, adapter = adapter)
    }

    // Any failure while re-encoding or parsing an item skips that item
    private fun parseItem(
        data: NetworkSearchMixV2Data,
        adapter: JsonAdapter<Any>,
    ): SearchModel? {
        return try {
            adapter.toJson(data.data).run {
                when (data.type) {

                    SearchType.CHANNELS.value ->
                        moshi.adapter(NetworkChannelNew::class.java)
                            .fromJson(this)
                            ?.let { channelNewDto -> channelDataMapper.map(channelNewDto) }
                            ?.let {
                                // A mapped channel with an empty id is skipped rather than shown.
                                if (it.id.isEmpty()) {
                                    null
                                } else {
                                    SearchModel(
                                        channel = it,
                                    )
                                }
                            }
                    SearchType.VIDEOS.value -> {
                        moshi.adapter(NetworkLongs::class.java)
                            .fromJson(this)
                            ?.let { videoDto -> videoDataMapper.map(videoDto) }
                            ?.let {
                                // The same rule applies to videos: an empty uid drops the item.
                                // This matters because the video mapper turns a null uid into an
                                // empty string.
                                if (it.uid.isEmpty()) {
                                    null
                                } else {
                                    SearchModel(
                                        video = it,
                                    )
                                }
                            }
                    }
                    else -> null
                }
            }
        } catch (e: Exception) {
            null
        }
    }
}
