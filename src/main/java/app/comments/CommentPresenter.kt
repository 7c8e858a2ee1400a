/*
 * Builds and binds the cards of the comment row. Each view holder wraps a new transparent
 * CommentView, and binding hands a Comment.CommentData item to that view's bind. Items of any
 * other type, or holders whose view is not a CommentView, are left as they are, and unbinding
 * clears nothing.
 */
package app.comments

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import com.talbevio.android.aparat.domain.models.Comment
import javax.inject.Inject

class CommentPresenter @Inject constructor() : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val context: Context = parent.context
        val view = CommentView(context).apply {
            setBackgroundColor(Color.TRANSPARENT)
        }
        return Presenter.ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any) {
        if (item !is Comment.CommentData) return
        val cell = viewHolder.view as? CommentView
        cell?.bind(item)
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
        /* nothing to do */
    }
}
