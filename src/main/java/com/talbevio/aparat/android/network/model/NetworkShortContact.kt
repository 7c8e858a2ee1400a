/*
 * Seven required, non-null fields mapped to JSON keys; findBy reads the key "find_By" with its
 * capital B, and isFollowed reads "is_follow".
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkShortContact(
    @Json(name = "avatar")
    val avatar: String,
    @Json(name = "find_By")
    val findBy: String,
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "username")
    val username: String,
    @Json(name = "is_follow")
    val isFollowed: Boolean,
    @Json(name = "follow_link")
    val followLink: String
)
