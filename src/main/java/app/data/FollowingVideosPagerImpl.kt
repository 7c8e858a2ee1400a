/*
 * Exposes the following-videos feed as a paging flow, built from an injected factory that supplies
 * a fresh paging source on each call.
 */
package app.data

import domain.FollowingVideosPager
import com.talbevio.android.aparat.domain.models.ListContainerModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import kotlinx.coroutines.flow.Flow

class FollowingVideosPagerImpl(
    private val followingVideosPagingSourceFactory: () -> PagingSource<String, ListContainerModel>
) : FollowingVideosPager {

    /**
     * Each read of pages builds a new Pager, so separate reads keep separate paging state; pages
     * hold one item, with no placeholders.
     */
    override val pages: Flow<PagingData<ListContainerModel>>
        get() = Pager(
            config = PagingConfig(
                pageSize = 1,
                enablePlaceholders = false,
                initialLoadSize = 1
            ),
            pagingSourceFactory = followingVideosPagingSourceFactory
        ).flow
}
