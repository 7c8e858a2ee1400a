/*
 * Moshi-mapped response that wraps a required, non-null NetworkConvertConfiguration under the data
 * key.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkConvert(
    @Json(name = "data") val data: NetworkConvertConfiguration,
)
