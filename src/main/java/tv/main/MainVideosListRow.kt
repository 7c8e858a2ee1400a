/*
 * Leanback list row that keeps its ArrayObjectAdapter public, so presenters can diff new items
 * into it.
 */
package tv.main

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow

class MainVideosListRow(
    id: Long,
    header: HeaderItem,
    val adapter: ArrayObjectAdapter
) : ListRow(id, header, adapter) {


    val videoList: List<Any> get() = adapter.unmodifiableList()

}
