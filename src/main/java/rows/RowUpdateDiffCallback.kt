package rows

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.DiffCallback
import androidx.leanback.widget.ListRow

/**
 * Diffs a screen's rows: a row stays the same row by class and id; a row whose header or items
 * changed is rebound with the payload keys its row presenter applies in place.
 */
object RowUpdateDiffCallback : DiffCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        oldItem.javaClass == newItem.javaClass && (oldItem as? ListRow)?.id == (newItem as? ListRow)?.id

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        oldItem is ListRow && newItem is ListRow &&
            oldItem.headerItem?.name == newItem.headerItem?.name && items(oldItem) == items(newItem)

    override fun getChangePayload(oldItem: Any, newItem: Any): Any = arrayListOf("content_change", "header_change")

    private fun items(row: ListRow) = (row.adapter as? ArrayObjectAdapter)?.unmodifiableList<Any>()
}
