/*
 * Decides how leanback diffs Video lists. A video counts as the same item when the title matches,
 * and it is left unchanged only when its cover art, duration, image URL and channel name all
 * match.
 */
package ixsalor

import androidx.leanback.widget.DiffCallback
import com.talbevio.aparat.tv.core.model.Video

object VideoDiffCallback : DiffCallback<Video>() {
    override fun areContentsTheSame(oldItem: Video, newItem: Video): Boolean =
        oldItem.coverArt == newItem.coverArt
                && oldItem.duration == newItem.duration
                && oldItem.getImageUrl() == newItem.getImageUrl()
                && oldItem.getChannelName() == newItem.getChannelName()

    override fun areItemsTheSame(oldItem: Video, newItem: Video): Boolean = oldItem.title == newItem.title
}
