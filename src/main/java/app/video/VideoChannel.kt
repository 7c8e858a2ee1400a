/*
 * Holds a channel's identity and display fields, compared by value.
 */
package app.video

data class VideoChannel(
    val id: String,
    val name: String,
    val photo: String,
    val username: String,
    val isVerified: Boolean,
)
