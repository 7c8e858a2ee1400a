package app.player.detail

import kotlinx.serialization.Serializable

/**
 * The detail screen's route: the video, where playback starts, and its channel.
 */
@Serializable
data class DetailDestination(
    val id: String,
    val title: String,
    val hls: String,
    val cover: String,
    val description: String,
    val url: String,
    val channelId: String,
    val isLive: Boolean,
    val uploadDate: String,
    val channelName: String,
    val playerPosition: Long,
    val channelPhoto: String,
    val channelUsername: String,
    val channelIsVerified: Boolean,
)
