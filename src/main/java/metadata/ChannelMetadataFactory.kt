package metadata

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat.requireViewById
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.Presenter
import coil.load
import com.talbevio.aparat.tv.R
import ui.inflate

object ChannelMetadataFactory {
    /**
     * A row with the one card of [metadata]; clicking the card hands the metadata to the rows'
     * click listener.
     */
    fun createRow(metadata: ChannelMetadata): ChannelMetadataRow =
        ChannelMetadataRow(ArrayObjectAdapter(ChannelMetadataPresenter()).apply { add(metadata) })
}

private class ChannelMetadataPresenter : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder(parent.inflate(R.layout.item_channel_metadata))

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        val metadata = item as? ChannelMetadata ?: return
        val view = viewHolder.view
        requireViewById<ImageView>(view, R.id.item_channel_metadata_avatar).load(metadata.avatar)
        requireViewById<TextView>(view, R.id.item_channel_metadata_username).text = metadata.username
        requireViewById<TextView>(view, R.id.item_channel_metadata_follow_count).text =
            view.context.getString(R.string.follow_count) + " " + metadata.followCount
        requireViewById<TextView>(view, R.id.item_channel_metadata_follow).apply {
            setText(if (metadata.isFollowed) R.string.followed else R.string.follow)
            // The label stays dimmed while a toggle is under way.
            alpha = if (metadata.isTogglingFollow) 0.5f else 1f
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) = Unit
}
