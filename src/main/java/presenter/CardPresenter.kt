package presenter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.Presenter

/**
 * A Leanback presenter of one card type: the card view is built by [createCardView] and bound to
 * its item by [onBindViewHolder].
 */
abstract class CardPresenter<T, V : View>(val context: Context) : Presenter() {

    abstract fun createCardView(): V

    abstract fun onBindViewHolder(card: T, cardView: V)

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(createCardView())

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        onBindViewHolder(item as T, viewHolder.view as V)
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) = Unit
}
