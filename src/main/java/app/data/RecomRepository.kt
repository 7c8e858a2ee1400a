package app.data

import com.talbevio.aparat.android.network.model.NetworkVideoWrapper
import domain.RecomDataSource
import mapper.ListMapper
import network.mapBody
import network.requireBody
import app.network.remote.RecomRemoteSource

class RecomRepository(
    private val recomPagingSourceImpl: RecomPagingSourceImpl,
    private val recomDataSource: RecomRemoteSource,
    private val recomDataMapper: ListMapper,
) :
    RecomDataSource {

    override suspend fun fetchRecom(categoryId: String): Any {
            val response = this.recomDataSource.fetchRecom(categoryId)
            return response.mapBody { _ ->
                val videoListWrapper = response
                    .requireBody() as NetworkVideoWrapper
                // A missing data list maps as empty, so the mapper always gets a list.
                val videoList = videoListWrapper.data ?: emptyList()
                recomDataMapper.map(videoList)
            }
    }
}
