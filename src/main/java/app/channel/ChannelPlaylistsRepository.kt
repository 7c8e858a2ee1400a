package app.channel

/**
 * Loads a channel's playlists into the channel screen's state through the given reducer sink.
 */
interface ChannelPlaylistsRepository {
    suspend fun loadPlaylists(
        id: String,
        setState: suspend (ChannelViewState.() -> ChannelViewState) -> Unit,
    )
}
