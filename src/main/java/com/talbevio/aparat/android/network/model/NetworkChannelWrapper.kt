/*
 * Wraps a single nullable channel under the JSON key data.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkChannelWrapper(
    @Json(name = "data") val data: NetworkChannel?,
)
