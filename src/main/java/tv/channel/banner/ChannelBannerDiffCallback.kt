package tv.channel.banner

import androidx.leanback.widget.DiffCallback

/**
 * This is an implementation of [DiffCallback] which assumes stable
 * `equals()` and `hashcode()` implementations.
 */
object ChannelBannerDiffCallback : DiffCallback<ChannelBanner>() {
    override fun areContentsTheSame(
        oldItem: ChannelBanner,
        newItem: ChannelBanner,
    ): Boolean {
        return oldItem == newItem
    }

    /**
     * Only the url is compared, so two banners with the same url match even if other fields
     * differ.
     */
    override fun areItemsTheSame(
        oldItem: ChannelBanner,
        newItem: ChannelBanner,
    ): Boolean {
        return oldItem.url == newItem.url
    }
}
