/*
 * Tells a Leanback adapter how to diff comment lists. Two entries are the same item when their ids
 * match, and unchanged when equals holds; each check is logged.
 */
package app.comments

import androidx.leanback.widget.DiffCallback
import com.talbevio.android.aparat.domain.models.Comment
import logging.Logger

object CommentDiffCallback : DiffCallback<Comment.CommentData>() {

    override fun areItemsTheSame(oldItem: Comment.CommentData, newItem: Comment.CommentData): Boolean {
        Logger.log("areItemsTheSame")
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Comment.CommentData, newItem: Comment.CommentData): Boolean {
        Logger.log("areContentsTheSame")
        return oldItem == newItem
    }


}
