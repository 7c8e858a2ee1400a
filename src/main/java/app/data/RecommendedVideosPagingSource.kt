/*
 * Loads recommended videos as one page for the Paging library, with the fetch run on the injected
 * IO dispatcher. The page key, or an empty string when there is none, goes to the recommendation
 * source. The response data is then mapped to domain DataContainer items.
 */
package app.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.network.remote.RecomRemoteSource
import dispatchers.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import com.talbevio.android.aparat.domain.models.ListContainer.DataContainer
import com.talbevio.aparat.android.network.model.NetworkListVideo
import mapper.ListMapper
import network.orThrow

class RecommendedVideosPagingSource @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val recomDataSource: RecomRemoteSource,
    private val recomDataMapper: ListMapper<NetworkListVideo, DataContainer>
) : PagingSource<String, DataContainer>() {


    /**
     * Jumping is declared, but getRefreshKey returns null, so a refresh or jump reloads with no
     * key.
     */
    override val jumpingSupported = true


    override suspend fun load(params: LoadParams<String>): LoadResult<String, DataContainer> {

        return withContext(ioDispatcher)
        {
            try {
                val networkResponse = recomDataSource.fetchRecom(params.key ?: "")
                // A null data list is treated as empty below, giving an empty page.
                val list = networkResponse.orThrow().data
                // Both keys are null, so each load yields a complete single page and no further
                // pages are requested.
                LoadResult.Page(
                    recomDataMapper.map(list.orEmpty()),
                    null,
                    null
                )
            } catch (exception: Exception) {
                // Exceptions from the source, orThrow or the mapper become an error result for the
                // pager.
                LoadResult.Error(exception)
            }
        }
    }

    override fun getRefreshKey(state: PagingState<String, DataContainer>): String? {
        return null
    }

}
