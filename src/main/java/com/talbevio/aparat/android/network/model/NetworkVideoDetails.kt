/*
 * Describes the JSON body of a single video's details as Kotlin types that Moshi decodes through
 * generated adapters. The outer class holds the video's fields, and the nested enums and wrappers
 * model the sub-objects and string codes inside it. Every property is nullable, so a key that is
 * absent or null decodes to null instead of failing.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkVideoDetails(
    @Json(name = "title")
    val title: String?,
    @Json(name = "uid")
    val uid: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "visit_cnt")
    val readableVisitCount: String?,
    @Json(name = "sdate")
    val readableUploadDate: String?,
    @Json(name = "commentSendLink")
    val commentSendLink: String?,
    @Json(name = "comment_enable")
    val commentEnable: CommentEnable?,
    @Json(name = "comment_cnt")
    val commentCount: String?,
    @Json(name = "Like")
    val like: NetworkLike?,
    @Json(name = "Channel")
    val networkChannelWrapper: NetworkChannelWrapper?,
    @Json(name = "hls")
    val hls: Hls?,
    @Json(name = "hls_link")
    val hlsLink: String?,
    @Json(name = "subtitle_link")
    val subtitleLink: String?,
    @Json(name = "playeradvert_arr")
    val advertise: Advertise?,
    @Json(name = "file_link_all")
    val fileLinkAll: List<NetworkFileLinkAll>?,
    @Json(name = "can_download")
    val isDownloadable: Boolean?,
    @Json(name = "small_poster")
    val smallPoster: String?,
    @Json(name = "big_poster")
    val bigPoster: String?,
    @Json(name = "video_pass")
    val publishState: String?,
    @Json(name = "process")
    val videoProcess: VideoProcessState?,
    @Json(name = "duration")
    val durationInSeconds: String?,
    @Json(name = "sdate_real")
    val rawUploadDate: String?,
    @Json(name = "addToChannelLink")
    val reShare: String?,
    @Json(name = "bandwidth_text")
    val bandwidthText: String?,
    @Json(name = "playList")
    val playList: NetworkPlaylistWrapper?,
    @Json(name = "playListAllLink")
    val allPlaylistUrl: String?,
    @Json(name = "linkDspDiscovery")
    val discoveryAdUrl: String?,
    @Json(name = "deleteLink")
    val deleteLink: String?,
    @Json(name = "user_private_saved_playlist")
    val privateSavedPlayList: NetworkPrivateSavedPlayList?,
    @Json(name = "reportCategory")
    val reportCategory: List<NetworkReportCategory>?,
    @Json(name = "playerOption")
    val playerOption: NetworkPlayerOptionWrapper?,
) {
    // Moshi's built-in enum adapter picks a constant by its @Json name, so "transferring" decodes
    // to TRANSFERRING. With the default adapter, any other string fails parsing.
    enum class VideoProcessState {
        @Json(name = "done")
        DONE,
        @Json(name = "no_stat")
        NO_STAT,
        @Json(name = "transferring")
        TRANSFERRING,
        @Json(name = "fail")
        FAIL,
    }

    // Wraps the "playerOption" object, whose only mapped key is "stats".
    @JsonClass(generateAdapter = true)
    data class NetworkPlayerOptionWrapper(
        @Json(name = "stats") val stats: NetworkStatsWrapper?
    ){
        @JsonClass(generateAdapter = true)
        data class NetworkStatsWrapper(
            @Json(name = "statUrl") val statUrl : String?
        )
    }

    // UNKNOWN has no @Json name, so Moshi matches it only on the literal string "UNKNOWN".
    enum class CommentEnable {
        @Json(name = "no")
        NO,

        @Json(name = "yes")
        YES,

        @Json(name = "approve")
        APPROVE,

        UNKNOWN,
    }

    // The "data" field reuses the playlist type nested in NetworkPlaylistDataContainer, while
    // "video" holds its own video wrapper.
    @JsonClass(generateAdapter = true)
    data class NetworkPlaylistWrapper(
        @Json(name = "data")
        val data: NetworkPlaylistDataContainer.NetworkPlaylistWrapper.NetworkPlaylist?,
        @Json(name = "title")
        val title: String?,
        @Json(name = "video")
        val videos: NetworkVideoWrapper?
    )
}
