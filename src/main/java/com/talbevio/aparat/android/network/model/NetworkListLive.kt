/*
 * Holds one item's title, id, thumbnail, user name, channel and counts, each bound to a JSON key
 * by @Json. Every property is nullable, so absent keys parse to null.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkListLive(
    @Json(name = "title") val title: String?,
    @Json(name = "id") val id: String?,
    @Json(name = "thumb_mobile") val thumb: String?,
    @Json(name = "username") val userName: String?,
    @Json(name = "channel") val channel: NetworkChannelWrapper?,
    @Json(name = "stat") val stat: Stat?,
) {

    /**
     * Counts arrive both as preformatted strings and as numbers; totalCount is a Long and
     * onlineCount is an Int.
     */
    @JsonClass(generateAdapter = true)
    data class Stat(
        @Json(name = "formatted_total_cnt") val formattedTotalCount: String?,
        @Json(name = "total_cnt") val totalCount: Long?,
        @Json(name = "formatted_online_cnt") val formattedOnlineCount: String?,
        @Json(name = "online_cnt") val onlineCount: Int?,
    )
}
