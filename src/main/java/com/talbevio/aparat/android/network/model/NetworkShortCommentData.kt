/*
 * One page of comments together with the scrolling id sent under the x-scrolling-id key.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkShortCommentData(
    @Json(name = "x-scrolling-id")
    val xScrollingId: String,
    @Json(name = "comments")
    val comments: List<NetworkShortComment>,
)
