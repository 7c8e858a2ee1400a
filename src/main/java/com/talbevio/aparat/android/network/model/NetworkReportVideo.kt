/*
 * Video report payload with a reason, a body text and three time strings under "main_time",
 * "main_time1" and "main_time2". All five are required Strings, including reasonId.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkReportVideo(

    @Json(name = "reason")
    val reasonId: String,

    @Json(name = "body")
    val reasonText: String,

    @Json(name = "main_time")
    val firstTime: String,

    @Json(name = "main_time1")
    val secondTime: String,

    @Json(name = "main_time2")
    val thirdTime: String
)
