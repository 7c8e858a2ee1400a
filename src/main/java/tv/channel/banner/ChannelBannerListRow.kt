package tv.channel.banner

/**
 * Represents a list of [ChannelBanner]s.
 * A list of [ChannelBanner]s are displayed in a row.
 * The [adapter] for this object is an [androidx.leanback.widget.b_2].
 */
class ChannelBannerListRow(
    val adapter: androidx.leanback.widget.b_2,
) : androidx.leanback.widget.L_2(ChannelBannerListRowId, null, adapter) {
    /**
     * A list of [ChannelBanner]s. Returned in the assumption that the objects inside
     * the [adapter] are of type [ChannelBanner].
     */
    val items: List<ChannelBanner> get() {
        // A getter runs on every access, so this reads the adapter's current contents each time
        // rather than a snapshot taken at construction.
        return adapter.x()
    }
}

/**
 * Id of the banner list row.
 */
private const val ChannelBannerListRowId: Long = 1234
