package tv.channel.banner

/**
 * Creates a banner row.
 */
fun createBannerRow(url: String): ChannelBannerListRow {
    // Each row holds exactly one banner, the one built from url.
    val bannerAdapter = createBannerAdapter(ChannelBanner(url))
    return ChannelBannerListRow(bannerAdapter)
}

private fun createBannerAdapter(channelBanner: ChannelBanner): androidx.leanback.widget.b_2 {
    val adapter = androidx.leanback.widget.b_2(ChannelBannerPresenter())
    adapter.s(channelBanner)
    return adapter
}
