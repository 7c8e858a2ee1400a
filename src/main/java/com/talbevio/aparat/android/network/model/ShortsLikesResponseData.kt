/*
 * Pairs the required liked post with an optional, possibly null list of user entries.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShortsLikesResponseData(
    @Json(name = "post")
    val post: ShortsLikesPostData,
    @Json(name = "users")
    val users: List<ShortsLikesUserData>?,
)
