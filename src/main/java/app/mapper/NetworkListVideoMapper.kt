package app.mapper

import android.text.BidiFormatter
import androidx.core.text.HtmlCompat
import com.talbevio.android.aparat.domain.models.Button
import com.talbevio.android.aparat.domain.models.Channel
import com.talbevio.android.aparat.domain.models.ListContainer.DataContainer
import com.talbevio.android.aparat.domain.models.ListVideo
import com.talbevio.android.aparat.domain.models.Poster
import com.talbevio.aparat.android.network.model.NetworkListVideo
import mapper.ListMapper
import util.formatDuration

class NetworkListVideoMapper : ListMapper<NetworkListVideo, DataContainer> {
    override fun map(input: List<NetworkListVideo>): List<DataContainer> {
        // Empty input gives an empty list. Each network video becomes its own container holding
        // exactly that one video, with fixed placeholder container fields.
        return input.map {
            // Title and sender name go through HtmlCompat.fromHtml with flag 0 (legacy mode), so
            // markup is stripped and entities are decoded. The sender name is then bidi-wrapped so
            // it keeps its direction inside mixed-direction text. Missing strings become empty, a
            // missing duration or watch time becomes 0, and a null boolean counts as false.
            DataContainer(
                counter = "",
                title = DataContainer.Title.empty,
                darkMode = false,
                listId = 0,
                button = Button.empty,
                channel = Channel.empty,
                type = "ALL",
                listTitle = DataContainer.MoreType.GRID,
                footer = DataContainer.MoreLink.empty,
                cardTitle = "",
                outPutType = DataContainer.OutputType.NONE,
                videos = listOf(
                    ListVideo(
                        title = HtmlCompat.fromHtml(it.title.orEmpty(), 0).toString(),
                        uid = it.uid.orEmpty(),
                        description = "",
                        channel = Channel(
                            uid = it.userId.orEmpty(),
                            name = BidiFormatter.getInstance()
                                .unicodeWrap(HtmlCompat.fromHtml(it.senderName.orEmpty(), 0).toString()),
                            profilePhoto = it.profilePhoto.orEmpty(),
                            isVerified = it.officialChannel == NetworkListVideo.OfficialChannel.YES,
                            follow = Channel.Follow.empty,
                            username = it.networkChannelWrapper?.data?.username.orEmpty()
                        ),
                        poster = Poster(
                            small = it.small.orEmpty(),
                            big = it.big.orEmpty()
                        ),
                        date = it.date.orEmpty(),
                        exactDate = it.exactDate.orEmpty(),
                        duration = it.duration?.toLong() ?: 0,
                        durationForShow = (it.duration?.toLong() ?: 0).formatDuration(),
                        watchTime = it.watchTime?.durationPercentWatch ?: 0,
                        visitCount = it.visitCount.orEmpty(),
                        moreLinkPageOptions = "",
                        isNotPublished = it.isNotPublished == true,
                        isNew = it.isNew == true,
                        officialChannel = official(it.officialChannel),
                        videoProcess = process(it.videoProcess),
                        rent = "",
                        link = "",
                        outPutType = ListVideo.OutputType.NONE,
                        delete_url = it.deleteUrl
                    )
                ),
                advertise = emptyList()
            )
        }
    }

    private fun official(input: NetworkListVideo.OfficialChannel?): ListVideo.OfficialChannel {
        // Maps by ordinal, so both enums must declare their constants in the same order. An
        // ordinal past the end of ListVideo.OfficialChannel throws ArrayIndexOutOfBoundsException.
        // Null maps to NONE.
        return input?.let { ListVideo.OfficialChannel.values()[it.ordinal] }
            ?: ListVideo.OfficialChannel.NONE
    }

    private fun process(input: NetworkListVideo.VideoProcess?): ListVideo.VideoProcess {
        // Same ordinal rule as official. Null maps to NO_STAT.
        return input?.let { ListVideo.VideoProcess.values()[it.ordinal] }
            ?: ListVideo.VideoProcess.NO_STAT
    }
}
