/*
 * Loads pages of list containers for Paging 3. The first page is fetched by list id, and later
 * pages come from following next links. Keys that start with the MORE_LINK_PREFIX marker have it
 * stripped and go to fetchMoreList; any other key goes to fetchList. After each response, the next
 * key is read from the top-level links or from the first container's more link, depending on
 * listMoreLinkType, and then prefixed. The following load therefore takes the more-list path. Only
 * appending happens, since prevKey is always null, and every exception becomes LoadResult.Error.
 */
package app.data

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.network.remote.ListRemoteSource
import com.talbevio.android.aparat.domain.models.ListContainer
import com.talbevio.android.aparat.domain.models.ListMoreLinkType
import com.talbevio.aparat.android.network.model.NetworkList
import mapper.ListMapper
import network.orThrow
import timber.log.Timber

/**
 *
 * this is the Paging3 loader for the video list
 *
 * it uses the [MORE_LINK_PREFIX] in the beginning of the links to switch the endpoint
 * you are going to query for paginated content
 */
class MoreLinkPagingSource(
    private val listMoreLinkType: ListMoreLinkType,
    private val listDataSource: ListRemoteSource,
    private val dataContainerDataMapper: ListMapper<NetworkList.DataContainer, ListContainer.DataContainer>,
    private val homeTagId: String,
) : PagingSource<String, ListContainer.DataContainer>() {

    init {
        if (Timber.treeCount != 0) {
            Timber.e("init()")
        }
    }

    companion object {
        private const val MORE_LINK_PREFIX_ = "MORE_LINK_PREFIX"
        /**
         * The full marker is "MORE_LINK_PREFIX : ", three characters longer than
         * MORE_LINK_PREFIX_, and stripPrefix depends on that difference.
         */
        private const val MORE_LINK_PREFIX =
            "$MORE_LINK_PREFIX_ : "
        private const val VIDEOS = "videos were empty!"
        private const val LIVES = "lives were empty!"
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, ListContainer.DataContainer> {
        if (Timber.treeCount != 0) {
            Timber.d("load(), params=$params")
        }
        return try {
            // A null key can only arrive on an initial load or refresh without a key. It is thrown
            // here and comes back as LoadResult.Error, not as an empty page.
            val key: String = params.key ?: throw IllegalArgumentException("key should not be null!!!!!")
            if (Timber.treeCount != 0) {
                Timber.d("before key=$key")
            }
            val networkResponse = if (key.startsWith(MORE_LINK_PREFIX)) {
                listDataSource.fetchMoreList(stripPrefix(key))
            } else {
                listDataSource.fetchList(key)
            }

            val response: NetworkList = networkResponse.orThrow()
            val networkContainerList = response.dataContainer

            // Logs when the first container has no videos or no lives; the load goes on either
            // way.
            validateDesiredFields(networkContainerList)

            // A missing container list maps to an empty page instead of an error.
            val containerList: List<ListContainer.DataContainer> =
                dataContainerDataMapper.map(networkContainerList ?: emptyList())
            if (Timber.treeCount != 0) {
                Timber.i("containerList.size=${containerList.size}")
            }

            val nextKey = buildNextKey(response)
            if (Timber.treeCount != 0) {
                Timber.v("nextKey=${nextKey}")
            }
            if (Timber.treeCount != 0) {
                Timber.w("prevKey=null key=$key, nextKey=$nextKey, loaded this time=${containerList.size}")
            }

            // With prevKey null Paging never prepends; a null nextKey ends appending.
            LoadResult.Page(
                containerList,
                null,
                nextKey,
            )
        } catch (ex: Exception) {
            if (Timber.treeCount != 0) {
                Timber.e(ex, "while loading from paging source")
            }
            LoadResult.Error(ex)
        }
    }

    /**
     * MAIN_LIST follows the response's nextPageUrl, and SHOW_ALL follows the first container's
     * moreLink.next. For example, a next value "p2" becomes "MORE_LINK_PREFIX : p2". A missing
     * link gives null, which marks the last page.
     */
    private fun buildNextKey(response: NetworkList?): String? {
        return when (listMoreLinkType) {
            ListMoreLinkType.MAIN_LIST -> response?.links?.nextPageUrl
            ListMoreLinkType.SHOW_ALL -> response?.dataContainer?.firstOrNull()?.moreLink?.next
        }?.let { moreLinkNext ->
            "$MORE_LINK_PREFIX$moreLinkNext"
        }
    }

    private fun stripPrefix(key: String): String {
        // Drops the 16 characters of MORE_LINK_PREFIX_ plus the 3 of " : ", so "MORE_LINK_PREFIX :
        // p2" gives "p2". It is only called after startsWith(MORE_LINK_PREFIX) is true, so the
        // substring never runs past the end.
        return key.substring(MORE_LINK_PREFIX_.length + 3)
    }

    /** Returns true only when both the videos and the lives of the first container are missing or empty. */
    private fun validateDesiredFields(networkContainerList: List<NetworkList.DataContainer>?): Boolean {
        // A null list, no first container, or null data all count as empty.
        val isVideosEmpty = networkContainerList?.firstOrNull()?.video?.data.isNullOrEmpty()
        val isLivesEmpty = networkContainerList?.firstOrNull()?.live?.data.isNullOrEmpty()
        if (isVideosEmpty && Timber.treeCount != 0) {
            Timber.i(VIDEOS)
        }
        if (isLivesEmpty && Timber.treeCount != 0) {
            Timber.i(LIVES)
        }
        return isVideosEmpty && isLivesEmpty
    }

    /**
     * Restarts at the key that loaded the page nearest the anchor. With pages [A(next k2), B(next
     * k3)] and the anchor in B, found is 1 and pages[0].nextKey k2 is returned. With the anchor in
     * A, found is 0 and homeTagId is used, so refresh reloads the home list. Returns null only
     * when no anchor exists.
     */
    override fun getRefreshKey(state: PagingState<String, ListContainer.DataContainer>): String? {
        return state.anchorPosition?.let { anchorPosition: Int ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            val found = state.pages.indexOf(anchorPage)
            // The anchor page was loaded with the nextKey of the page before it. If the anchor is
            // the first page or no page is found, there is no such page.
            val refreshKey = state.pages.getOrNull(found - 1)?.nextKey
            refreshKey ?: homeTagId
        }
    }
}
