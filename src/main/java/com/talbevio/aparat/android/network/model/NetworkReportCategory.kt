/*
 * Holds one report reason's display text and its numeric reason_id, both required.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkReportCategory(

    @Json(name = "text")
    val text: String,

    @Json(name = "reason_id")
    val reasonId: Long
)
