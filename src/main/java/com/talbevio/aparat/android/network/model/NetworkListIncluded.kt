/*
 * Describes one entry of an "included" list: a typed resource with an id, its attributes and a
 * relationships block that points to a channel by type and id. Every property is nullable, so a
 * key absent from the JSON becomes null instead of failing the parse.
 * NetworkListIncludedJsonAdapter and NetworkListIncluded_AttributesJsonAdapter in the same package
 * parse the top-level class and the Attributes class.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The attributes property is typed as NetworkCategory.ChannelAttributes, not as the nested
 * Attributes class, so the two are decoded by different adapters.
 */
@JsonClass(generateAdapter = true)
data class NetworkListIncluded(
    @Json(name = "type") val type: String?,
    @Json(name = "id") val id: String?,
    @Json(name = "attributes") val attributes: NetworkCategory.ChannelAttributes?,
    @Json(name = "relationships") val relationships: Relationships?,
) {
    /**
     * A flat set of string fields. Counts such as follower_cnt and visit_cnt are kept as strings.
     * The JSON key isHidden maps to isNotPublished, so true there reads as not published.
     */
    @JsonClass(generateAdapter = true)
    data class Attributes(
        @Json(name = "id") val id: String?,
        @Json(name = "username") val username: String?,
        @Json(name = "avatar") val avatar: String?,
        @Json(name = "name") val name: String?,
        @Json(name = "displayName") val displayName: String?,
        @Json(name = "follower_cnt") val followerCount: String?,
        @Json(name = "link") val link: String?,
        @Json(name = "description") val description: String?,
        @Json(name = "userid") val userid: String?,
        @Json(name = "sender_name") val senderName: String?,
        @Json(name = "uid") val uid: String?,
        @Json(name = "profilePhoto") val profilePhoto: String?,
        @Json(name = "small_poster") val small: String?,
        @Json(name = "big_poster") val big: String?,
        @Json(name = "visit_cnt") val visitCount: String?,
        @Json(name = "duration") val duration: String?,
        @Json(name = "sdate") val date: String?,
        @Json(name = "date_exact") val exactDate: String?,
        @Json(name = "isHidden") val isNotPublished: Boolean?,
    )

    @JsonClass(generateAdapter = true)
    data class Relationships(
        @Json(name = "channel") val channel: Channel?,
    )

    /**
     * The JSON key "data" is stored in the property named date.
     */
    @JsonClass(generateAdapter = true)
    data class Channel(
        @Json(name = "data") val date: ChannelData?,
    )

    /**
     * Refers to the related channel resource by its type and id only.
     */
    @JsonClass(generateAdapter = true)
    data class ChannelData(
        @Json(name = "type") val type: String?,
        @Json(name = "id") val id: String?,
    )
}
