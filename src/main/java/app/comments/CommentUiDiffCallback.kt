/*
 * Diffs comment UI models for a Leanback adapter. A shared id marks the same entry, and equals
 * decides whether its shown content changed and must be rebound.
 */
package app.comments

import androidx.leanback.widget.DiffCallback
import com.talbevio.aparat.tv.core.model.CommentUiModel

class CommentUiDiffCallback : DiffCallback<CommentUiModel.CommentData>() {

    override fun areItemsTheSame(oldItem: CommentUiModel.CommentData, newItem: CommentUiModel.CommentData): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: CommentUiModel.CommentData, newItem: CommentUiModel.CommentData): Boolean {
        return oldItem == newItem
    }
}
