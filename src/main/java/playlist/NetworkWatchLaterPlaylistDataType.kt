package playlist

/**
 * The "type" of the server's answer to a watch-later toggle (NetworkWatchLaterPlaylist).
 */
enum class NetworkWatchLaterPlaylistDataType
