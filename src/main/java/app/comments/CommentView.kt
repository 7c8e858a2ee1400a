/*
 * Card view for one comment; it inflates its data-binding layout into itself and is filled by
 * bind.
 */
package app.comments

import android.content.Context
import android.view.LayoutInflater
import androidx.leanback.widget.BaseCardView
import com.talbevio.android.aparat.domain.models.Comment
import com.talbevio.aparat.tv.databinding.ItemCommentLayoutBinding

class CommentView(context: Context) : BaseCardView(context) {

    private val binding: ItemCommentLayoutBinding = ItemCommentLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Lets the card take focus, so it can be selected with the D-pad.
        isFocusable = true
    }

    fun bind(item: Comment.CommentData) {
        binding.setComment(item)
        // Only Comment.CommentData.LOADING, the loading placeholder, shows the progress instead of the comment.
        binding.setShowActions(item.id == Comment.CommentData.LOADING.id)
        // Applies the new values now rather than on the next frame, so a reused card does not show
        // the previous comment.
        binding.executePendingBindings()
    }
}
