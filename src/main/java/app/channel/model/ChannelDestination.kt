/*
 * Serializable channel summary whose SerialName fixes the encoded type name, so it no longer
 * follows the class's package or name.
 */
package app.channel.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.norbevex.feature.channel.model.ChannelDestination")
data class ChannelDestination(
    val id: String,
    val name: String,
    val photo: String,
    val username: String,
    val isVerified: Boolean,
)
