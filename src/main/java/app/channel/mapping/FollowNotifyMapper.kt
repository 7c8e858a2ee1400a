package app.channel.mapping

import com.talbevio.android.aparat.domain.models.Channel
import com.talbevio.aparat.android.network.model.NetworkFollow
import javax.inject.Inject
import mapper.Mapper

/**
 * The notification toggle a channel's follow block carries: its link and whether notifications
 * are on; a missing status reads as off.
 */
class FollowNotifyMapper @Inject constructor() : Mapper<NetworkFollow, Channel.Follow.Notify> {
    override fun map(input: NetworkFollow): Channel.Follow.Notify = Channel.Follow.Notify(
        toggleNotifyStatusLink = input.toggleNotifyStatusLink.orEmpty(),
        notifyStatus = input.notifyStatus?.ordinal?.let { Channel.Follow.Notify.NotifyStatus.fromOrdinal(it) }
            ?: Channel.Follow.Notify.NotifyStatus.NO,
    )
}
