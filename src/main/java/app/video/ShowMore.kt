package app.video

/**
 * The channel a video's channel click opens.
 */
data class ShowMore(
    val channelId: String,
    val name: String,
    val photoUrl: String,
    val username: String,
    val verified: Boolean,
)
