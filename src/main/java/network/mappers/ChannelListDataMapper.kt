/*
 * Converts a list of NetworkChannel into a list of Channel by applying the injected single-item
 * mapper to each element in order. The output has the same size as the input, and an empty list
 * yields an empty list.
 */
package network.mappers

import javax.inject.Inject
import com.talbevio.android.aparat.domain.models.Channel
import com.talbevio.aparat.android.network.model.NetworkChannel
import mapper.ListMapper
import mapper.Mapper

class ChannelListDataMapper @Inject constructor(
    private val channelDataMapper: Mapper<NetworkChannel, Channel>
) : ListMapper<NetworkChannel, Channel> {
    override fun map(input: List<NetworkChannel>): List<Channel> {
        return mapChannels(input)
    }

    private fun mapChannels(input: List<NetworkChannel>): List<Channel> {
        return input.map(channelDataMapper::map)
    }
}
