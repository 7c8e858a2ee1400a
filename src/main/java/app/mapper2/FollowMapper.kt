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
     * isFollowed is true only for the exact status "follow", so any other value or case means not
     * followed.
     */
    private fun mapFollow(input: NetworkSearchFollow): SearchFollow {
        val followData = input.data
        return SearchFollow(
            id = followData.id,
            userId = followData.userId,
            isFollowed = followData.status == "follow",
            link = followData.link,
            followerCount = followData.followerCount
        )
    }

    companion object
}
