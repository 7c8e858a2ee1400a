package app.channel.mapping

import com.talbevio.android.aparat.domain.models.Channel
import com.talbevio.aparat.android.network.model.NetworkFollow
import mapper.Mapper

class FollowNotifyMapper : Mapper<NetworkFollow, Channel.Follow.Notify> {
    override fun map(input: NetworkFollow): Channel.Follow.Notify {
        return Channel.Follow.Notify(
            toggleNotifyStatusLink = input.toggleNotifyStatusLink.orEmpty(),
            notifyStatus = input.notifyStatus?.let {
                // Maps by ordinal, so both enums must declare their constants in the same order. A
                // missing status means NO.
                Channel.Follow.Notify.NotifyStatus.values()[it.ordinal]
            } ?: Channel.Follow.Notify.NotifyStatus.NO
        )
    }
}
