package app.comments

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow

// Row with the fixed id 124 and the given title as its header
class CommentRow(adapter: ArrayObjectAdapter, title: String) : ListRow(124L, HeaderItem(title), adapter) {
}
