/*
 * Turns a Comment into a Leanback row titled from the comments string resource, or returns null
 * when it has no comment data, so an empty list yields no row.
 */
package app.comments

import android.content.Context
import androidx.leanback.widget.ArrayObjectAdapter
import com.talbevio.android.aparat.domain.models.Comment
import com.talbevio.aparat.tv.R

class CommentRowFactory(private val context: Context) {

    private val presenter = CommentPresenter()

    fun createRow(input: Comment): CommentRow? {
        if (input.commentData.isEmpty()) {
            return null
        }


        val rowTitle = context.resources.getString(R.string.comments)
        val rowAdapter = ArrayObjectAdapter(presenter)
        // The adapter is new, so the diff runs against an empty list and every comment is
        // inserted.
        rowAdapter.setItems(input.commentData, CommentDiffCallback)

        return CommentRow(rowAdapter, rowTitle)
    }

}
