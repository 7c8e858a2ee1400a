/*
 * Maps domain ListVideo entries to the TV Video model, one for one and in input order. For each
 * entry it builds the title, description, cover art, channel info and duration. It then builds a
 * detail click action that reuses the same Title and CoverArt objects the card itself shows.
 */
package app.tv.rows

import mapper.ListMapper

import com.talbevio.android.aparat.domain.models.ListVideo
import com.talbevio.android.aparat.domain.models.Poster
import com.talbevio.aparat.tv.core.model.CoverArt
import com.talbevio.aparat.tv.core.model.Description
import com.talbevio.aparat.tv.core.model.Duration
import com.talbevio.aparat.tv.core.model.Image
import com.talbevio.aparat.tv.core.model.Open
import com.talbevio.aparat.tv.core.model.Title
import com.talbevio.aparat.tv.core.model.Video
import com.talbevio.aparat.tv.core.model.VideoChannel
import javax.inject.Inject

class VideoListMapper @Inject constructor() : ListMapper<ListVideo, Video> {

    override fun map(input: List<ListVideo>): List<Video> {
        return input.map { videoInput ->
            val title = Title(persian = videoInput.title)
            val description = Description(videoInput.description)
            val coverArt = buildCoverArt(videoInput.poster)
            val channel = buildChannel(
                name = videoInput.senderInfo.username,
                displayName = videoInput.senderInfo.name,
                imageUrl = videoInput.senderInfo.photo,
                isOfficial = videoInput.officialChannel
            )
            val duration = Duration(videoInput.readableDuration)
            // The output type is passed through unchanged.
            val video = videoInput.outputType
            val detail = buildDetail(videoInput.uid, title, coverArt)
            Video(
                title = title,
                description = description,
                coverArt = coverArt,
                clickAction = detail,
                channelInfo = channel,
                duration = duration,
                outputType = video
            )
        }
    }

    /**
     * Only OfficialChannel.YES yields true, and every other value marks the channel as not
     * official.
     */
    private fun buildChannel(
        name: String,
        displayName: String,
        imageUrl: String,
        isOfficial: ListVideo.OfficialChannel
    ): VideoChannel = VideoChannel(
        username = name,
        channelName = displayName,
        imageUrl = imageUrl,
        isOfficial = isOfficial == ListVideo.OfficialChannel.YES
    )

    /**
     * The detail screen is keyed by the video uid.
     */
    private fun buildDetail(
        uid: String,
        title: Title,
        coverArt: CoverArt
    ): Open.Detail = Open.Detail(
        id = uid,
        title = title,
        coverArt = coverArt
    )

    /**
     * Both images take their URLs straight from the poster and leave the ratio Unspecified.
     */
    private fun buildCoverArt(poster: Poster): CoverArt = CoverArt(
        bigImage = Image(
            url = poster.big,
            ratio = Image.Ratio.Unspecified
        ),
        smallImage = Image(
            url = poster.small,
            ratio = Image.Ratio.Unspecified
        )
    )
}
