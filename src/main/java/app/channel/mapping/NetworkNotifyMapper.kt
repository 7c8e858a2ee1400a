/*
 * Maps a network notify object to the domain notify toggle, with a null link turned into empty
 * text.
 */
package app.channel.mapping

import javax.inject.Inject
import mapper.Mapper
import com.talbevio.android.aparat.domain.models.Channel
import com.talbevio.aparat.android.network.model.NetworkNotify

class NetworkNotifyMapper @Inject constructor() : Mapper<NetworkNotify, Channel.Follow.Notify> {
    override fun map(input: NetworkNotify): Channel.Follow.Notify {
        // The status is converted by ordinal through fromOrdinal, so both enums must keep the same
        // order. A null status reads as NO.
        return Channel.Follow.Notify(
            toggleNotifyStatusLink = input.link.orEmpty(),
            notifyStatus = input.notifyStatus?.ordinal?.let { index ->
                Channel.Follow.Notify.NotifyStatus.fromOrdinal(index)
            } ?: Channel.Follow.Notify.NotifyStatus.NO
        )
    }
}
