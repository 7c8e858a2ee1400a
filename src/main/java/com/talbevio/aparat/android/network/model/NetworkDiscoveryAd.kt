/*
 * Describes one ad entry as it arrives from the network. Every field is nullable, so a response
 * that leaves out any key still decodes. The matching adapter class in this package reads and
 * writes it.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkDiscoveryAd(
    @Json(name = "ad_id") val id: String?,
    @Json(name = "channel_name") val channelName: String?,
    @Json(name = "duration") val duration: String?,
    @Json(name = "link_channel") val channelUrl: String?,
    @Json(name = "link_click") val clickCallbackUrl: String?,
    @Json(name = "link_imp") val receivedCallbackUrl: String?,
    @Json(name = "link_trueview") val userViewCallbackUrl: String?,
    @Json(name = "pos_type") val positionType: NetworkPositionType?,
    @Json(name = "sdate") val date: String?,
    @Json(name = "thumb") val thumbnailUrl: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "type") val type: NetworkDiscoveryAdType?,
    @Json(name = "uid") val uid: String?,
    @Json(name = "video_id") val videoId: Int?
) {
    enum class NetworkDiscoveryAdType {
        @Json(name = "video") VIDEO,
        @Json(name = "image") IMAGE,
        @Json(name = "event") EVENT,
        @Json(name = "custom") CUSTOM
    }

    /**
     * "under_video" on the wire maps to UNDER_VIDEO.
     */
    enum class NetworkPositionType {
        @Json(name = "discovery") DISCOVERY,
        @Json(name = "under_video") UNDER_VIDEO
    }
}
