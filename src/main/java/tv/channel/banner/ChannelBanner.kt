package tv.channel.banner

/**
 * A channel's banner image, shown alone in its row.
 */
data class ChannelBanner(val url: String)
