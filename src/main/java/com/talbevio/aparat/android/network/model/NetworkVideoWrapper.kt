/*
 * Holds an optional list of NetworkListVideo entries read from the JSON key data.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkVideoWrapper(
    @Json(name = "data") val data: List<NetworkListVideo>?
)
