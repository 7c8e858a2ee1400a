package common

import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter

/**
 * A rows screen's click listener that hands each clicked item to [onClick].
 */
class RowsAdapterFactory private constructor(
    private val onClick: (Presenter.ViewHolder?, Any?, RowPresenter.ViewHolder?, Row?) -> Unit,
) : OnItemViewClickedListener {

    override fun onItemClicked(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Row?,
    ) = onClick(itemViewHolder, item, rowViewHolder, row)

    companion object {
        fun create(onClick: (Presenter.ViewHolder?, Any?, RowPresenter.ViewHolder?, Row?) -> Unit) =
            RowsAdapterFactory(onClick)
    }
}
