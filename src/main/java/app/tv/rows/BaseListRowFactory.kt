/*
 * Builds a Leanback ListRow from a BaseRow: the subclass sets up a ClassPresenterSelector, an
 * ArrayObjectAdapter over that selector receives the row's items, and then the header, id and
 * optional More card are added. Subclasses supply only the presenters and the header creation,
 * while the final createRow fixes the build order.
 */
package app.tv.rows

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Presenter

import app.text.UiText

import com.talbevio.aparat.tv.core.model.BaseRow
import com.talbevio.aparat.tv.core.model.HasNewTitle
import com.talbevio.aparat.tv.core.model.HasTitle
import com.talbevio.aparat.tv.core.model.More

abstract class BaseListRowFactory : FollowingChannelsNetworkDataSource {

    final override fun createRow(row: BaseRow<*>): ListRow {
        val selector = ClassPresenterSelector()
        configureSelector(selector)
        val adapter = ArrayObjectAdapter(selector)
        adapter.addAll(0, row.items)
        return ListRow(adapter).apply {
            // HasNewTitle is checked first, so a row that has both kinds of title shows newTitle.
            if (row is HasNewTitle) {
                headerItem = createHeader(row.newTitle)
            } else if (row is HasTitle) {
                headerItem = createHeader(UiText.Plain(row.title.persian))
            }
            // Rows with equal ids get equal ListRow ids.
            id = row.id.hashCode().toLong()
            // The "more" card is only shown when the row has a real target
            if (row.more != More.empty) {
                selector.addClassPresenter(More::class.java, createMorePresenter())
                // The More card is appended after the items, so it is always the last card.
                adapter.add(row.more)
            }
        }
    }

    abstract fun createHeader(title: UiText): HeaderItem

    abstract fun configureSelector(selector: ClassPresenterSelector)

    abstract fun createMorePresenter(): Presenter
}
