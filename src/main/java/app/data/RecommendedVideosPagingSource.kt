package app.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.network.remote.RecomRemoteSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import mapper.ListMapper
import result.unwrap

class RecommendedVideosPagingSource(
    private val ioDispatcher: CoroutineDispatcher,
    private val recomDataSource: RecomRemoteSource,
    private val recomDataMapper: ListMapper<RecomNetworkEntity, Video>
) : PagingSource<String, Video>() {


    override val jumpingSupported = true


    override suspend fun load(params: LoadParams<String>): LoadResult<String, Video> {

        return withContext(ioDispatcher)
        {
            try {
                // The first load has no key and sends an empty string instead.
                val networkResponse = recomDataSource.fetchRecom(params.key ?: "")
                val list = networkResponse.unwrap.data
                LoadResult.Page(
                    recomDataMapper.map(list.orEmpty()),
                    "",
                    ""
                )
            } catch (exception: Exception) {
                LoadResult.Error(exception)
            }
        }
    }

    /**
     * A refresh always restarts with a null key, which becomes the empty-string request.
     */
    override fun getRefreshKey(state: PagingState<String, Video>): String? {
        return null
    }

}
