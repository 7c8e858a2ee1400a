/*
 * Describes one video entry of a list response as Moshi reads it, binding each property through
 * @Json to a JSON key, several of which are renamed (sender_name to senderName, isHidden to
 * isNotPublished, Channel to networkChannelWrapper). Counts, durations and dates stay strings,
 * while the nested enums and the Watch class give typed values to the rest.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable and has no default, so a value can be built from a payload that
 * carries any subset of these keys.
 */
@JsonClass(generateAdapter = true)
data class NetworkListVideo(
    @Json(name = "title") val title: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "uid") val uid: String?,
    @Json(name = "sender_name") val senderName: String?,
    @Json(name = "userid") val userId: String?,
    @Json(name = "profilePhoto") val profilePhoto: String?,
    @Json(name = "small_poster") val small: String?,
    @Json(name = "big_poster") val big: String?,
    @Json(name = "visit_cnt") val visitCount: String?,
    @Json(name = "duration") val duration: String?,
    @Json(name = "sdate") val date: String?,
    @Json(name = "date_exact") val exactDate: String?,
    @Json(name = "watch") val watchTime: Watch?,
    @Json(name = "isNew") val isNew: Boolean?,
    @Json(name = "Channel") val networkChannelWrapper: NetworkChannelWrapper?,
    @Json(name = "isHidden") val isNotPublished: Boolean?,
    @Json(name = "username") val username: String?,
    @Json(name = "official") val officialChannel: YesNo?,
    @Json(name = "process") val videoProcess: VideoProcessState?,
    @Json(name = "hls_link") val hls: String?,
    @Json(name = "preview_src") val preview: String?,
    @Json(name = "delete_url") val deleteUrl: String?
) {
    /**
     * Maps the lowercase strings yes and no, which the payload sends under official in place of a
     * JSON boolean, to constants.
     */
    enum class YesNo {
        @Json(name = "yes")
        YES,

        @Json(name = "no")
        NO
    }

    /**
     * Only these four lowercase strings have a constant to map to under the process key.
     */
    enum class VideoProcessState {
        @Json(name = "done")
        DONE,

        @Json(name = "no_stat")
        NO_STAT,

        @Json(name = "transferring")
        TRANSFERRING,

        @Json(name = "fail")
        FAIL
    }

    /**
     * Watch statistics nested under the watch key; the percentage and average duration arrive as
     * integers, while the minimum watch time, the label and text stay strings.
     */
    @JsonClass(generateAdapter = true)
    data class Watch(
        @Json(name = "durationPercentWatch") val durationPercentWatch: Int?,
        @Json(name = "watchTimeMinStr") val minWatchTime: String?,
        @Json(name = "avgWatchDuration") val averageWatchDurationInMin: Int?,
        @Json(name = "avgWatchDurationLabel") val averageWatchDurationLabel:String?,
        @Json(name = "text") val text: String?
    )
}
