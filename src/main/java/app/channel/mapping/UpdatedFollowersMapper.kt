package app.channel.mapping

import com.talbevio.android.aparat.domain.models.UpdatedFollowers
import com.talbevio.aparat.android.network.model.NetworkUpdatedFollowers
import javax.inject.Inject
import mapper.Mapper

class UpdatedFollowersMapper @Inject constructor() : Mapper<NetworkUpdatedFollowers, List<@JvmSuppressWildcards UpdatedFollowers>> {
    override fun map(input: NetworkUpdatedFollowers): List<UpdatedFollowers> =
        input.data_.map { UpdatedFollowers(it.link, it.userId, it.isFollowed, it.status) }
}
