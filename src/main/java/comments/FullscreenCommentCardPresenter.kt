package comments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import com.talbevio.aparat.tv.core.model.CommentUiModel
import com.talbevio.aparat.tv.databinding.ItemFullscreenCommentLayoutBinding
import javax.inject.Inject

/**
 * Shows one comment of the comments screen as a full-width card.
 */
class FullscreenCommentCardPresenter @Inject constructor() : Presenter() {
    private class CardViewHolder(val binding: ItemFullscreenCommentLayoutBinding) : ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        CardViewHolder(ItemFullscreenCommentLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        val binding = (viewHolder as CardViewHolder).binding
        binding.setComment(item as? CommentUiModel.CommentData)
        binding.executePendingBindings()
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        (viewHolder as CardViewHolder).binding.setComment(null)
    }
}
