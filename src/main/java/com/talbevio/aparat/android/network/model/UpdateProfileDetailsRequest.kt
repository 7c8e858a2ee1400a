/*
 * Carries new profile text; description is sent under the JSON key descr.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateProfileDetailsRequest(
    @Json(name = "descr")
    val description: String,
    val name: String,
)
