package tv.channel.banner

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow

/**
 * Represents a list of [ChannelBanner]s.
 * A list of [ChannelBanner]s are displayed in a row.
 * The [adapter] for this object is an [ArrayObjectAdapter].
 */
class ChannelBannerListRow(
    val adapter: ArrayObjectAdapter,
) : ListRow(ChannelBannerListRowId, null, adapter) {
    /**
     * A list of [ChannelBanner]s. Returned in the assumption that the objects inside
     * the [adapter] are of type [ChannelBanner].
     */
    val items: List<ChannelBanner> get() {
        // A getter runs on every access, so this reads the adapter's current contents each time
        // rather than a snapshot taken at construction.
        return adapter.unmodifiableList()
    }
}

/**
 * Id of the banner list row.
 */
private const val ChannelBannerListRowId: Long = 1234
