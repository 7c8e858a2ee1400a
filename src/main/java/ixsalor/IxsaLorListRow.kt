/*
 * A ListRow that keeps its ArrayObjectAdapter typed, so callers can diff new items into it or read
 * its current items.
 */
package ixsalor

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow

class IxsaLorListRow(
    id: Long,
    headerItem: HeaderItem,
    private val adapter: ArrayObjectAdapter
) :
    ListRow(id, headerItem, adapter) {
    fun getArrayAdapter() = adapter

    fun getItems(): List<Any> = adapter.unmodifiableList()

}
