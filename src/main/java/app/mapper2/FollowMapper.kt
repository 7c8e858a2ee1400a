package app.mapper2

import mapper.Mapper
import com.talbevio.aparat.android.network.model.search.NetworkSearchFollow
import javax.inject.Inject
import search2.SearchFollow

class FollowMapper @Inject constructor() : Mapper<NetworkSearchFollow, SearchFollow> {
    override fun map(input: NetworkSearchFollow): SearchFollow {
        return mapFollow(input)
    }

    /**
     * followed is true only for the exact status "follow", so any other value or case means not
     * followed. userId is stored as the slug.
     */
    private fun mapFollow(input: NetworkSearchFollow): SearchFollow {
        val followData = input.data
        return SearchFollow(
            id = followData.id,
            slug = followData.userId,
            followed = followData.status == "follow",
            mediaUrl = followData.link,
            followersCount = followData.followerCount
        )
    }

    companion object
}
