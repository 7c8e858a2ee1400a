/*
 * Holds a video's details as an immutable value, with most fields kept as ready-to-show strings
 * and a few kept raw, such as durationInSeconds and rawUploadDate. Nested types give the comment
 * and processing states, the per-quality download links and the ad links, each with an EMPTY or
 * NONE value that VideoDetails.EMPTY builds on. Of the nested types, only AdvertiseLink is
 * Parcelable, so it can be written to an Android Parcel.
 */
package com.talbevio.android.aparat.domain.models

import android.os.Parcelable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.parcelize.Parcelize

data class VideoDetails(
    val id: String,
    val channel: Channel,
    val title: String,
    val subtitle: String,
    val readableDuration: String,
    val readableVisitCount: String,
    val readableUploadDate: String,
    val readableReleaseDate: String,
    val description: String,
    val commentsCount: String,
    val likeToggleInfo: Like.LikeToggleInfo,
    val playLink: String,
    val hls_link: String,
    val advertiseLink: AdvertiseLink,
    val commentLink: String,
    val videoDownloadLink: List<VideoDownloadLink>,
    val isDownloadable: Boolean,
    val poster: Poster,
    val offlinePlay: Boolean = false,
    val commentEnable: CommentEnable,
    val publishState: String,
    val videoProcess: VideoProcess,
    val durationInSeconds: Long,
    val rawUploadDate: String,
    val reShare: String,
    val bandwidthText: String,
    val playlist: Playlist,
    val allPlaylistsUrl: String,
    val discoveryAdUrl: String,
    val statUrl: String?,
    val deleteLink: String?,
    val privateSavedPlayList: PrivateSavedPlayList,
    val reportCategories: ImmutableList<String> = persistentListOf()
) {

    companion object {
        /**
         * Sets every field to blank, zero, false, null or a nested EMPTY/NONE, with two
         * exceptions. commentsCount is "0" so it still reads as a count. videoDownloadLink holds
         * one VideoDownloadLink.EMPTY rather than nothing, so a size or isEmpty check finds one
         * entry. offlinePlay and reportCategories keep their defaults of false and an empty
         * persistent list.
         */
        val EMPTY =
            VideoDetails(
                id = "",
                channel = Channel.EMPTY,
                title = "",
                subtitle = "",
                readableDuration = "",
                readableVisitCount = "",
                readableUploadDate = "",
                readableReleaseDate = "",
                description = "",
                commentsCount = "0",
                likeToggleInfo = Like.LikeToggleInfo.empty,
                playLink = "",
                hls_link = "",
                advertiseLink = AdvertiseLink.EMPTY,
                commentLink = "",
                videoDownloadLink = listOf(VideoDownloadLink.EMPTY),
                isDownloadable = false,
                poster = Poster.EMPTY,
                commentEnable = CommentEnable.NONE,
                publishState = "",
                videoProcess = VideoProcess.NONE,
                durationInSeconds = 0L,
                rawUploadDate = "",
                reShare = "",
                bandwidthText = "",
                playlist = Playlist.EMPTY,
                allPlaylistsUrl = "",
                discoveryAdUrl = "",
                statUrl = null,
                deleteLink = null,
                privateSavedPlayList = PrivateSavedPlayList.EMPTY
            )
    }

    /**
     * NONE is the value EMPTY uses, and it is kept apart from NO.
     */
    enum class CommentEnable {
        NO,
        YES,
        APPROVE,
        NONE;
    }

    /**
     * NONE is the value EMPTY uses, apart from DONE and FAIL.
     */
    enum class VideoProcess {
        DONE,
        NO_STAT,
        TRANSFERRING,
        FAIL,
        NONE;
    }

    /**
     * One download option per quality; urls is a list, so a single quality can carry several
     * addresses.
     */
    data class VideoDownloadLink(
        val quality: String,
        val urls: List<String>,
        val size: String
    ) {
        companion object {
            val EMPTY =
                VideoDownloadLink(
                    quality = "",
                    urls = emptyList(),
                    size = ""
                )
        }
    }

    @Parcelize
    data class AdvertiseLink(
        val linkVast: String?,
        val link: String?,
        val pauseAd: String?,
        val boostAd: String?,
        val syncReplaceAd: String?,
        val type: String?
    ) : Parcelable {
        companion object {
            /**
             * Uses an empty string rather than null for each field, so code reading EMPTY gets ""
             * for every link and type.
             */
            val EMPTY =
                AdvertiseLink(
                    linkVast = "",
                    link = "",
                    pauseAd = "",
                    boostAd = "",
                    syncReplaceAd = "",
                    type = ""
                )
        }
    }
}
