/*
 * Immutable record for one JSON object; several Kotlin names differ from their keys, such as
 * followCount for follow_cnt and videoCount for video_cnt, and all counts arrive as strings rather
 * than numbers.
 */
package com.talbevio.aparat.android.network.model.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only cover is nullable; every other key must be present and non-null when Moshi reads it.
 */
@JsonClass(generateAdapter = true)
data class NetworkChannelNew(
    @Json(name= "id")
    val id: String,
    @Json(name= "name")
    val name: String,
    @Json(name= "username")
    val username: String,
    @Json(name= "displayName")
    val displayName: String,
    @Json(name= "description")
    val description: String,
    @Json(name= "avatar")
    val avatar: String,
    @Json(name= "cover")
    val cover: String?, // NULL sometimes
    @Json(name= "follow")
    val follow: NetworkSearchFollow,
    @Json(name= "follow_cnt")
    val followCount: String,
    @Json(name= "follower_cnt")
    val followerCount: String,
    @Json(name= "link")
    val link: List<NetworkChannelLink>,
    @Json(name= "video_cnt")
    val videoCount: String,
    @Json(name= "visit_cnt")
    val visitCount: String
)
