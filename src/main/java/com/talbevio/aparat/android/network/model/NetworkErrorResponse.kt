/*
 * Moshi-mapped shape of an error body: an object whose "errors" array holds entries, each with an
 * optional detail text, punishment text and no-mobile-number flag.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkErrorResponse(
    @Json(name = "errors") val errors: List<ErrorMessage>,

    ) {

    @JsonClass(generateAdapter = true)
    data class ErrorMessage(
        @Json(name = "detail") val detail: String?,
        @Json(name = "punishment") val punishment: String?,
        @Json(name = "no_mobile_number") val noMobileNumber: Boolean?

    )
}
