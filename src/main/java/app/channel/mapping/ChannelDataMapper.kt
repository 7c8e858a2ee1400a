/*
 * Converts a network channel record into the domain Channel, turning each missing text field into
 * an empty string and handing the nested follow block to the injected follow mapper.
 */
package app.channel.mapping

import javax.inject.Inject
import formatting.formatFollowerCount
import mapper.Mapper
import android.text.BidiFormatter
import androidx.core.text.HtmlCompat
import com.talbevio.android.aparat.domain.models.Channel
import com.talbevio.aparat.android.network.model.NetworkChannel
import com.talbevio.aparat.android.network.model.NetworkFollowWrapper

class ChannelDataMapper @Inject constructor(
    private val followDataMapper: Mapper<NetworkFollowWrapper, Channel.Follow>,
    private val bidiFormatter: BidiFormatter,
) : Mapper<NetworkChannel, Channel> {
    override fun map(input: NetworkChannel): Channel {
        // The display name is parsed from HTML into plain text, then bidi-wrapped for
        // mixed-direction text. A null follow block becomes Channel.Follow.EMPTY, and only a
        // priorityType equal to "brand" sets isVerified.
        return Channel(
            id = input.id.orEmpty(),
            name = bidiFormatter.unicodeWrap(HtmlCompat.fromHtml(input.displayName.orEmpty(), 0).toString()),
            photo = input.avatar.orEmpty(),
            follow = input.follow?.let(followDataMapper::map) ?: Channel.Follow.EMPTY,
            username = input.username.orEmpty(),
            isVerified = input.priorityType == "brand",
            readableFollowerCount = input.followerCount.orEmpty().formatFollowerCount()
        )
    }
}
