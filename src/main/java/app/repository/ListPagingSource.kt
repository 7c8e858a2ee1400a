package app.repository

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.talbevio.android.aparat.domain.models.ListContainer
import com.talbevio.android.aparat.domain.models.ListMoreLinkType
import com.talbevio.android.aparat.domain.models.ListVideo
import kotlinx.coroutines.flow.Flow

/**
 * The video lists: a tag's rows page by page, a slug's and a more link's videos, and one page of a
 * tag's rows.
 */
interface ListPagingSource {
    fun getMoreList(url: String): Flow<PagingData<Any>>

    fun getListBySlug(slug: String): Flow<PagingData<ListVideo>>

    fun getListByMoreLink(
        tagId: String,
        moreLinkType: ListMoreLinkType,
        config: PagingConfig,
    ): Flow<PagingData<ListContainer.DataContainer>>

    fun getList(tagId: String): Flow<Result<ListContainer>>
}
