package domain

import androidx.paging.PagingData
import com.talbevio.android.aparat.domain.models.ListContainerModel
import kotlinx.coroutines.flow.Flow

/**
 * The following feed's pages: the followed channels' videos, page by page.
 */
interface FollowingVideosPager {
    val pages: Flow<PagingData<ListContainerModel>>
}
