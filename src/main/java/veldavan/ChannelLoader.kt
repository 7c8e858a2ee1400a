/*
 * Forwards channel fetch requests by id straight to the channel repository.
 */
package veldavan

import repository.ChannelRepository

class ChannelLoader(private val channelRepository: ChannelRepository) {
    suspend fun fetchChannel(channelId: String) = channelRepository.fetchChannel(channelId)
}
