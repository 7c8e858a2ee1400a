package app.playlist

/**
 * Presents the playlists of the channel with the given id.
 */
interface PlaylistPresenter {
    suspend fun present(channelId: String)
}
