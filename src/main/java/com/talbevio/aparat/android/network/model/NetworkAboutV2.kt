/*
 * Wraps a required AboutData object found under the JSON key "data".
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkAboutV2(
    @Json(name = "data")
    val data: AboutData
)
