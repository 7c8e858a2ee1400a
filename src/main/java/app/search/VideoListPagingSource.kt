package app.search

import mapper.ListMapper
import app.network.remote.SearchRemoteSource
import com.talbevio.android.aparat.domain.models.ListVideo
import l3.T_2
import l3.U_2
import vd.u_2
import java.util.regex.Pattern

class VideoListPagingSource(
    private val searchNetworkDataSource: SearchRemoteSource,
    private val dataContainerDataMapper: ListMapper
) : T_2<VideoListPagingSource.RefreshKey, ListVideo>() {
    companion object {
        /**
         * Whole-string match of one or two dots (or %2e/%2E) as a lone path segment: "..",
         * "a/../b" and "%2e/x" match; "a.b" and "..." do not.
         */
        private val TRAVERSAL_PATTERN: Pattern = Pattern.compile(
            "(.*/)?" + "(\\.|%2e|%2E){1,2}" + "(/.*)?"
        )
    }

    abstract class RefreshKey

    override fun b(): Boolean {
        return true
    }

    /**
     * Always null, so no key is derived from the state.
     */
    override fun c(state: U_2<RefreshKey, ListVideo>): RefreshKey? {
        return null
    }

    /**
     * A u_2 whose a() code is 400 to 599 becomes an empty page with no keys instead of an error.
     */
    override suspend fun e(params: T_2.a_2<RefreshKey>): T_2.b_2<RefreshKey, ListVideo> {

        // No request is made here; every load ends in an error result.
        return try {
            val e = ConnectionException()
            T_2.b_2.a_2(e)
        } catch (e: Exception) {

            if (e is u_2)
                if (e.a() >= 400 && e.a() < 600)
                    return T_2.b_2.b_3(
                        data = emptyList(),
                        prevKey = null,
                        nextKey = null
                    )

            T_2.b_2.a_2(e)
        }
    }

}
