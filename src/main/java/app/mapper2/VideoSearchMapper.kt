/*
 * Turns a search response into a list of video results, in response order. mapVideos flattens the
 * data lists of every mixV2 block and keeps items whose type equals the videos search type. Each
 * kept item's untyped payload is re-encoded to JSON and decoded as NetworkLongs. The injected
 * video mapper then maps it into a SearchModel that carries only the video.
 */
package app.mapper2

import mapper.Mapper
import app.network.remote.SearchType
import com.talbevio.aparat.android.network.model.search.NetworkLongs
import com.talbevio.aparat.android.network.model.search.NetworkSearch
import com.talbevio.aparat.android.network.model.search.NetworkSearchMixV2Data
import com.talbevio.android.aparat.domain.models.ListVideo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import javax.inject.Inject
import search2.SearchModel

class VideoSearchMapper @Inject constructor(
    private val moshi: Moshi,
    @Video
    private val mapper: @JvmSuppressWildcards Mapper<NetworkLongs, ListVideo>,
) :
    Mapper<NetworkSearch, List<SearchModel>> {
    override fun map(input: NetworkSearch): List<SearchModel> {
        return mapVideos(input)
    }

    private fun mapVideos(input: NetworkSearch): List<SearchModel> {
        val list = mutableListOf<SearchModel>()
        val mapOfStringAnyType =
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java,
                Any::class.java
            )
        val mapOfStringAnyAdapter: JsonAdapter<Any> =
            moshi.adapter(mapOfStringAnyType)
        // No exception is caught and no empty-uid check is made. One undecodable item therefore
        // fails the whole call, while videos with an empty uid stay in the list.
        list.addAll(
            input.data.mapNotNull { it.mixV2 }
                .flatMap { it.data.orEmpty() }
                .asSequence()
                .filter { it.isVideo() }
                .map { parseVideo(adapter = mapOfStringAnyAdapter, searchMapper = this, it = it) }
                .filterNotNull()
                .map { toVideoItem(searchMapper = this, it = it) }
                .toList()
        )
        return list
    }

    private fun NetworkSearchMixV2Data.isVideo() = this.type == SearchType.VIDEOS.value

    /**
     * A payload that decodes to null is dropped by the filterNotNull that follows in mapVideos.
     */
    private fun parseVideo(
        adapter: JsonAdapter<Any>,
        searchMapper: VideoSearchMapper,
        it: NetworkSearchMixV2Data
    ): NetworkLongs? =
        adapter.toJson(it.data).let {
            searchMapper.moshi.adapter(NetworkLongs::class.java)
                .fromJson(it)
        }

    private fun toVideoItem(searchMapper: VideoSearchMapper, it: NetworkLongs): SearchModel =
        SearchModel(
            video = searchMapper.mapper.map(it),
        )
}
