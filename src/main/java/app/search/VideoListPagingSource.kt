/*
 * Pages ListVideo items keyed by an abstract RefreshKey. It declares support for jumping and gives
 * no refresh key. Each load turns an exception into a result: an HttpException with code 400 to
 * 599 gives an empty page, and anything else gives an error.
 */
package app.search

import mapper.ListMapper
import app.network.remote.SearchRemoteSource
import com.talbevio.android.aparat.domain.models.ListVideo
import com.talbevio.aparat.android.network.model.NetworkListVideo
import androidx.paging.PagingSource
import androidx.paging.PagingState
import retrofit2.HttpException
import java.util.regex.Pattern

class VideoListPagingSource(
    private val searchNetworkDataSource: SearchRemoteSource,
    private val dataContainerDataMapper: ListMapper<NetworkListVideo, ListVideo>
) : PagingSource<VideoListPagingSource.RefreshKey, ListVideo>() {
    companion object {
        private val TRAVERSAL_PATTERN: Pattern = Pattern.compile(
            "(.*/)?" + "(\\.|%2e|%2E){1,2}" + "(/.*)?"
        )
    }

    /**
     * Abstract with no members, so keys can only be instances of subclasses.
     */
    abstract class RefreshKey

    /**
     * Lets the Paging library jump ahead instead of loading page by page, which relies on
     * getRefreshKey below.
     */
    override val jumpingSupported: Boolean get() {
        return true
    }

    /**
     * A null key makes a refresh start from the Pager's initial key.
     */
    override fun getRefreshKey(state: PagingState<RefreshKey, ListVideo>): RefreshKey? {
        return null
    }

    /**
     * An HttpException whose code() is 400 to 599 becomes an empty page with no keys instead of an error.
     */
    override suspend fun load(params: PagingSource.LoadParams<RefreshKey>): PagingSource.LoadResult<RefreshKey, ListVideo> {

        // No request is made here; every load ends in an error result.
        return try {
            val e = ConnectionException()
            PagingSource.LoadResult.Error(e)
        } catch (e: Exception) {

            if (e is HttpException)
                if (e.code() >= 400 && e.code() < 600)
                    return PagingSource.LoadResult.Page(
                        data = emptyList(),
                        prevKey = null,
                        nextKey = null
                    )

            PagingSource.LoadResult.Error(e)
        }
    }

}
