/*
 * Models the reply to a report request: an optional "data" object carrying a status, a message and
 * a text. Every field is nullable, so any of them may be absent.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkReport(
    @Json(name = "data")
    val reportResult: ReportResult?
) {
    @JsonClass(generateAdapter = true)
    data class ReportResult(
        @Json(name = "type")
        val type: ReportStatus?,
        @Json(name = "message")
        val message: String?,
        @Json(name = "text")
        val text: String?
    ) {
        enum class ReportStatus {
            /**
             * Only the lowercase strings "success" and "failure" map to these constants.
             */
            @Json(name = "success")
            SUCCESS,

            @Json(name = "failure")
            FAILURE
        }
    }
}
