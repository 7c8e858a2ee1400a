/*
 * Wraps an optional data object holding a link, a count kept as a string, and a status that is
 * either like or unlike.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkLike(
    @Json(name = "data")
    val likeToggleInfo : LikeToggleInfo?
){
    @JsonClass(generateAdapter = true)
    data class LikeToggleInfo(
        @Json(name = "link")
        val link: String?,
        @Json(name = "cnt")
        val count: String?,
        @Json(name = "status")
        val status: LikeStatus?
    ) {
        /**
         * The Json names give the lowercase wire value for each constant.
         */
        enum class LikeStatus {
            @Json(name = "like")
            LIKE,
            @Json(name = "unlike")
            UNLIKE
        }
    }

}
