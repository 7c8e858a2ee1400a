/*
 * Requests recommended videos for one category from the remote source and maps the response body
 * into domain data containers inside a Result.
 */
package app.data

import javax.inject.Inject
import com.talbevio.android.aparat.domain.models.ListContainer
import com.talbevio.aparat.android.network.model.NetworkListVideo
import com.talbevio.aparat.android.network.model.NetworkVideoWrapper
import mapper.ListMapper
import network.mapBody
import network.orThrow
import app.network.remote.RecomRemoteSource
import result.Result

class RecomRepository @Inject constructor(
    private val recomPagingSourceImpl: RecommendedVideosPagingSource,
    private val recomDataSource: RecomRemoteSource,
    private val recomDataMapper: ListMapper<NetworkListVideo, ListContainer.DataContainer>,
) {

    suspend fun fetchRecom(categoryId: String): Result<List<ListContainer.DataContainer>> {
            val response = this.recomDataSource.fetchRecom(categoryId)
            // The lambda ignores its argument and unwraps the response again with orThrow.
            return response.mapBody { _ ->
                val videoListWrapper: NetworkVideoWrapper = response
                    .orThrow()
                // Null data becomes an empty list, so the mapper yields an empty result.
                val videoList = videoListWrapper.data ?: emptyList()
                recomDataMapper.map(videoList)
            }
    }
}
