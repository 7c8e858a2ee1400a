package app.mapper2

import mapper.Mapper
import com.talbevio.aparat.android.network.model.search.NetworkChannelNew
import com.talbevio.aparat.android.network.model.search.NetworkSearchFollow
import javax.inject.Inject
import search2.SearchChannel
import search2.SearchFollow

class ChannelMapper @Inject constructor(
    private val followDataMapper: @JvmSuppressWildcards Mapper<NetworkSearchFollow, SearchFollow>,
) : Mapper<NetworkChannelNew, SearchChannel> {
    override fun map(input: NetworkChannelNew): SearchChannel {
        return mapChannel(input)
    }

    private fun mapChannel(input: NetworkChannelNew): SearchChannel {
        // verified is always false for channels mapped here. Follow state comes from the
        // injected follow mapper, so an exception there fails the whole channel mapping.
        return SearchChannel(
            id = input.id,
            name = input.name,
            username = input.username,
            displayableName = input.displayName,
            avatar = input.avatar,
            verified = false,
            follow = followDataMapper.map(input.follow),
            followersCount = input.followerCount
        )
    }
}
