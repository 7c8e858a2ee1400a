package ixsalor

import androidx.leanback.widget.DiffCallback
import com.talbevio.aparat.tv.core.model.Video

/**
 * Fields other than title, cover art, duration, image URL and channel name never trigger a card
 * refresh.
 */
object VideoDiffCallback : DiffCallback<Video>() {
    override fun a(oldItem: Video, newItem: Video): Boolean =
        oldItem.coverArt == newItem.coverArt
                && oldItem.duration == newItem.duration
                && oldItem.imageUrl == newItem.imageUrl
                && oldItem.channelName == newItem.channelName

    override fun b(oldItem: Video, newItem: Video): Boolean = oldItem.title == newItem.title
}
