package videos

import androidx.leanback.widget.ListRow
import androidx.recyclerview.widget.DiffUtil
import tv.main.MainVideosListRow

/**
 * Paged rows of videos: a row is the same row by its id, and unchanged while its videos are.
 */
object VideoDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        (oldItem as? ListRow)?.id == (newItem as? ListRow)?.id

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        (oldItem as? MainVideosListRow)?.videoList == (newItem as? MainVideosListRow)?.videoList
}
