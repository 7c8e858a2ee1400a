package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A user entry of a [ShortsLikesResponseData].
 */
@JsonClass(generateAdapter = true)
data class ShortsLikesUserData(
    @Json(name = "user")
    val user: NetworkShortUser,
    @Json(name = "date")
    val date: String,
)
