/*
 * Serializable destination carrying a channel name, a title and a url for a video list.
 */
package app.videos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps the encoded type name unchanged if this class is renamed or moved.
 */
@Serializable
@SerialName("com.norbevex.feature.live.model.VideosListDestination")
data class VideosListDestination(
    val channelName: String,
    val title: String,
    val url: String
)
