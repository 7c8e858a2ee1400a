package app.home.rows

import com.talbevio.android.aparat.domain.models.Channel
import com.talbevio.android.aparat.domain.models.Poster
import com.talbevio.android.aparat.domain.models.VideoDetails
import com.talbevio.aparat.tv.core.model.Open
import com.talbevio.aparat.tv.core.model.Video
import mapper.Mapper

/**
 * Builds VideoDetails from only what a Video carries: title, channel name, image, username and
 * cover art. Every other field keeps VideoDetails.EMPTY's empty value, NONE or 0.
 */
class VideoDetailsMapper: Mapper<Video, VideoDetails> {

    override fun map(input: Video): VideoDetails {
        // id is filled only when clickAction is an Open.Detail; any other action gives an empty
        // id.
        return VideoDetails.EMPTY.copy(
            id = (input.clickAction as? Open.Detail)?.id ?: "",
            channel = Channel.EMPTY.copy(
                name = input.getChannelName(),
                photo = input.getImageUrl(),
                username = input.getUsername(),
            ),
            title = input.title.persian,
            poster = Poster(input.coverArt.smallImage.url, input.coverArt.bigImage.url),
        )
    }
}
