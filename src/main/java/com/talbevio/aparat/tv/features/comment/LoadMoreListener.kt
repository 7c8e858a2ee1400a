/*
 * Turns leanback item selection into a load-more trigger. The caller's mapper converts the
 * selected item into its position and the list size, and the load callback fires only when that
 * position is the last one. A null result from the mapper means no check at all.
 */
package com.talbevio.aparat.tv.features.comment

import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter

class LoadMoreListener(
    private val onItemViewSelected: (item: Any?) -> LoadMoreParam?,
    private val onTriggerLoadMore: () -> Unit,
) : OnItemViewSelectedListener {

    override fun onItemSelected(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Row?,
    ) = this.checkLoadMore(itemViewHolder, item, rowViewHolder, row)

    // Requests the next page once the last item gets selected.
    fun checkLoadMore(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Row?,
    ) {
        val loadMoreParam = onItemViewSelected(item) ?: return
        // For example, with size 10, selecting index 9 triggers loading and index 8 does not. A
        // null position never triggers.
        if (loadMoreParam.selectedPosition != null && loadMoreParam.selectedPosition + 1 == loadMoreParam.size) {
            onTriggerLoadMore()
        }
    }

    data class LoadMoreParam(
        val selectedPosition: Int?,
        val size: Int,
    )

    companion object
}
