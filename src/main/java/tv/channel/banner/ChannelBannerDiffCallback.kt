package tv.channel.banner

import androidx.leanback.widget.i_2

/**
 * This is an implementation of [i_2] which assumes stable
 * `equals()` and `hashcode()` implementations.
 */
object ChannelBannerDiffCallback : i_2<ChannelBanner>() {
    override fun a(
        oldItem: ChannelBanner,
        newItem: ChannelBanner,
    ): Boolean {
        return oldItem == newItem
    }

    /**
     * Only the url is compared, so two banners with the same url match even if other fields
     * differ.
     */
    override fun b(
        oldItem: ChannelBanner,
        newItem: ChannelBanner,
    ): Boolean {
        return oldItem.url == newItem.url
    }
}
