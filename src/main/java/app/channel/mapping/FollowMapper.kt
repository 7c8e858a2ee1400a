/*
 * Builds the domain follow state from the optional data object of a network follow wrapper. When
 * data is null, the result is a null userId, an empty link, Notify.EMPTY and UN_FOLLOW.
 */
package app.channel.mapping

import javax.inject.Inject
import mapper.Mapper
import com.talbevio.android.aparat.domain.models.Channel
import com.talbevio.aparat.android.network.model.NetworkFollow
import com.talbevio.aparat.android.network.model.NetworkFollowWrapper

class FollowMapper @Inject constructor(
    private val notifyDataMapper: Mapper<NetworkFollow, Channel.Follow.Notify>,
) : Mapper<NetworkFollowWrapper, Channel.Follow> {
    override fun map(input: NetworkFollowWrapper): Channel.Follow {
        return Channel.Follow(
            userId = input.data?.userId,
            link = input.data?.link.orEmpty(),
            notify = input.data?.let(notifyDataMapper::map) ?: Channel.Follow.Notify.EMPTY,
            status = input.data?.status?.let {
                // Status is matched by position, so the network and domain status enums must list
                // their states in the same order.
                Channel.Follow
                    .Status
                    .entries[it.ordinal]
            } ?: Channel.Follow.Status.UN_FOLLOW,
        )
    }
}
