/*
 * Builds a banner row whose adapter holds exactly one ChannelBanner for the given URL.
 */
package tv.channel.banner

import androidx.leanback.widget.ArrayObjectAdapter

/**
 * Creates a banner row.
 */
fun createBannerRow(url: String): ChannelBannerListRow {
    val bannerAdapter = createBannerAdapter(ChannelBanner(url))
    return ChannelBannerListRow(bannerAdapter)
}

private fun createBannerAdapter(channelBanner: ChannelBanner): ArrayObjectAdapter {
    // Every item added to this adapter is rendered by ChannelBannerPresenter.
    val adapter = ArrayObjectAdapter(ChannelBannerPresenter())
    adapter.add(channelBanner)
    return adapter
}
