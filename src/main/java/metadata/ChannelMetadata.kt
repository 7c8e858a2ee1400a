package metadata

/**
 * The channel screen's header card: avatar, follow count and username, whether the user follows
 * the channel, and whether a follow toggle is under way.
 */
data class ChannelMetadata(
    val avatar: String,
    val followCount: String,
    val username: String,
    val isFollowed: Boolean,
    val isTogglingFollow: Boolean,
)
