/*
 * Wraps the required "data" object of a comments response.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkShortComments(
    @Json(name = "data")
    val data: NetworkShortCommentData
)
