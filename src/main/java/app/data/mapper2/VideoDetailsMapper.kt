/*
 * Builds the domain VideoDetails from a network video-details response, field by field. Nested
 * parts such as channel, like toggle, download links, comment setting and playlist go to the
 * injected mappers. The upload timestamp goes to ReleaseDateFormatter, and title and description
 * have their HTML reduced to plain text. Most missing values take a fixed default: an empty string
 * or list, false, 0, NONE or an EMPTY object. statUrl and deleteLink pass null through as is.
 */
package app.data.mapper2

import javax.inject.Inject
import androidx.core.text.HtmlCompat

import com.talbevio.android.aparat.domain.models.Channel
import com.talbevio.android.aparat.domain.models.Like
import com.talbevio.android.aparat.domain.models.Playlist
import com.talbevio.android.aparat.domain.models.Poster
import com.talbevio.android.aparat.domain.models.PrivateSavedPlayList
import com.talbevio.android.aparat.domain.models.VideoDetails
import com.talbevio.aparat.android.network.model.NetworkChannel
import com.talbevio.aparat.android.network.model.NetworkFileLinkAll
import com.talbevio.aparat.android.network.model.NetworkLike
import com.talbevio.aparat.android.network.model.NetworkPlaylistDataContainer
import com.talbevio.aparat.android.network.model.NetworkVideoDetails
import com.talbevio.aparat.android.network.model.NetworkVideoDetailsContainer

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

import mapper.ListMapper
import mapper.Mapper

import util.formatDuration

/**
 * Only the date formatter is a concrete class; the others are interfaces whose implementations
 * come from the injection setup. videoDownloadLinkMapper takes fileLinkAll entries, not streams.
 */
class VideoDetailsMapper @Inject constructor(
    private val channelDataMapper: Mapper<NetworkChannel, Channel>,
    private val likeToggleDataMapper: Mapper<NetworkLike.LikeToggleInfo, Like.LikeToggleInfo>,
    private val videoDownloadLinkMapper: ListMapper<NetworkFileLinkAll, VideoDetails.VideoDownloadLink>,
    private val commentEnableMapper: Mapper<NetworkVideoDetails.CommentEnable, VideoDetails.CommentEnable>,
    private val playlistMapper: Mapper<NetworkPlaylistDataContainer.NetworkPlaylistWrapper.NetworkPlaylist, Playlist>,
    private val releaseDateMapper: ReleaseDateFormatter
) : Mapper<NetworkVideoDetailsContainer, VideoDetails> {
    override fun map(input: NetworkVideoDetailsContainer): VideoDetails {
        // The payload may be null and every read goes through ?., so with no payload the nested
        // mappers are skipped. In that case formatDate receives null and yields an empty string.
        val videoDetails = input.networkVideoDetails
        // durationInSeconds arrives as text and is read with toLongOrNull, so "90" gives 90 while
        // "" or "1.5" give 0L; the same value feeds formatDuration. rawUploadDate feeds
        // readableReleaseDate through the formatter and is also kept verbatim. Legacy-mode
        // fromHtml drops tags and decodes entities, so "<b>a &amp; b</b>" becomes "a & b".
        // playLink comes from hls.link, while hls_link comes from the separate hlsLink field.
        // isDownloadable is true only for an explicit true.
        return VideoDetails(
            id = videoDetails?.uid.orEmpty(),
            channel = videoDetails?.networkChannelWrapper?.data?.let { channelDataMapper.map(it) }
                ?: Channel.EMPTY,
            title = HtmlCompat.fromHtml(
                videoDetails?.title.orEmpty(),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            ).toString(),
            subtitle = videoDetails?.subtitleLink.orEmpty(),
            readableDuration = (videoDetails?.durationInSeconds?.toLongOrNull() ?: 0L).formatDuration(),
            readableVisitCount = videoDetails?.readableVisitCount.orEmpty(),
            readableUploadDate = videoDetails?.readableUploadDate.orEmpty(),
            readableReleaseDate = releaseDateMapper.formatDate(videoDetails?.rawUploadDate),
            description = HtmlCompat.fromHtml(
                videoDetails?.description.orEmpty(),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            ).toString(),
            commentsCount = videoDetails?.commentCount.orEmpty(),
            likeToggleInfo = videoDetails?.like?.likeToggleInfo?.let {
                // Reached only when both like and its toggle info are present; otherwise the empty
                // toggle info is used.
                likeToggleDataMapper.map(it)
            }
                ?: Like.LikeToggleInfo.empty,
            playLink = videoDetails?.hls?.link.orEmpty(),
            hls_link = videoDetails?.hlsLink.orEmpty(),
            advertiseLink = VideoDetails.AdvertiseLink(
                linkVast = videoDetails?.advertise?.linkVast.orEmpty(),
                link = videoDetails?.advertise?.link.orEmpty(),
                pauseAd = videoDetails?.advertise?.pauseAd.orEmpty(),
                boostAd = videoDetails?.advertise?.boostAd.orEmpty(),
                syncReplaceAd = videoDetails?.advertise?.syncReplaceAd.orEmpty(),
                type = videoDetails?.advertise?.type.orEmpty(),
            ),
            commentLink = videoDetails?.commentSendLink.orEmpty(),
            videoDownloadLink =
            videoDetails?.fileLinkAll?.let { videoDownloadLinkMapper.map(it) }.orEmpty(),
            isDownloadable = videoDetails?.isDownloadable == true,
            poster = Poster(
                small = videoDetails?.smallPoster.orEmpty(),
                big = videoDetails?.bigPoster.orEmpty()
            ),
            commentEnable = videoDetails?.commentEnable?.let {
                // Reached only for a present setting; a null one becomes NONE without calling the
                // mapper.
                commentEnableMapper.map(it)
            } ?: VideoDetails.CommentEnable.NONE,
            publishState = videoDetails?.publishState.orEmpty(),
            videoProcess = videoDetails?.videoProcess?.let {
                // Picks the constant by ordinal position, not by name: network constant n becomes
                // entries[n]. Both enums must therefore list their values in the same order, and
                // an ordinal past the end of entries throws IndexOutOfBoundsException.
                VideoDetails.VideoProcess.entries[it.ordinal]
            } ?: VideoDetails.VideoProcess.NONE,
            durationInSeconds = videoDetails?.durationInSeconds?.toLongOrNull() ?: 0L,
            rawUploadDate = videoDetails?.rawUploadDate.orEmpty(),
            reShare = videoDetails?.reShare.orEmpty(),
            bandwidthText = videoDetails?.bandwidthText.orEmpty(),
            playlist = videoDetails?.playList?.data?.let { playlistMapper.map(it) }
                ?: Playlist.EMPTY,
            allPlaylistsUrl = videoDetails?.allPlaylistUrl.orEmpty(),
            discoveryAdUrl = videoDetails?.discoveryAdUrl.orEmpty(),
            statUrl = videoDetails?.playerOption?.stats?.statUrl,
            deleteLink = videoDetails?.deleteLink,
            privateSavedPlayList = videoDetails?.privateSavedPlayList?.let {
                // saved is true only when the network value is exactly true; null counts as
                // false.
                PrivateSavedPlayList(
                    link = it.link.orEmpty(),
                    saved = it.checked == true,
                )
            } ?: PrivateSavedPlayList.EMPTY,
            reportCategories = videoDetails?.reportCategory?.map {
                // A null reportCategory gives an empty persistent list; each entry keeps its text.
                it.text
            }?.toPersistentList() ?: persistentListOf(),
        )
    }
}
