/*
 * Injectable wrapper that returns a channel's playlists straight from the channel repository.
 */
package veldavan

import javax.inject.Inject
import repository.ChannelRepository

class PlaylistLoader @Inject constructor(private val channelRepository: ChannelRepository) {
    suspend fun getPlaylists(channelId: String) = channelRepository.getPlaylists(channelId)
}
