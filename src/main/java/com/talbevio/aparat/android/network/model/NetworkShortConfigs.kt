/*
 * Holds a configs response: a required data object plus message and status strings, all three
 * non-null.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkShortConfigs(
    @Json(name = "data")
    val data: NetworkShortConfigsData,
    @Json(name = "message")
    val message: String,
    @Json(name = "status")
    val status: String
)
