/*
 * Immutable video list state holding a title and a channel name.
 */
package app.videos

data class VideosListUiState(
    val title: String,
    val channelName: String,
)
