/*
 * Holds one channel record as read from JSON. Every property is nullable, so absent keys become
 * null, and the JSON keys priority_type and follower_cnt map to priorityType and followerCount.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkChannel(
    @Json(name = "id")          val id: String?,
    @Json(name = "username")    val username: String?,
    @Json(name = "displayName") val displayName: String?,
    @Json(name = "avatar")      val avatar: String?,
    @Json(name = "priority_type") val priorityType: String?,
    @Json(name = "follower_cnt") val followerCount: String?,
    @Json(name = "follow")      val follow: NetworkFollowWrapper?,
)
