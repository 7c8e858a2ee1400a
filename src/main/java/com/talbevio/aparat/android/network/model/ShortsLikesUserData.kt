package com.talbevio.aparat.android.network.model

import vb.Json
import vb.JsonClass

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
