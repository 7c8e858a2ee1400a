package app.comments

import android.content.Context
import android.view.LayoutInflater
import androidx.leanback.widget.BaseCardView
import com.talbevio.android.aparat.domain.models.Comment
import databinding.CommentCardBinding

class CommentView(context: Context) : BaseCardView(context) {

    private val binding: CommentCardBinding = CommentCardBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Focusable so D-pad navigation can select the card.
        isFocusable = true
    }

    fun bind(item: Comment.CommentData) {
        binding.comment = item
        // Marked as mine only when the id equals the id of Comment.CommentData.empty.
        binding.isMineComment = (item.id == Comment.CommentData.empty.id)
        binding.executePendingBindings()
    }
}
