/*
 * Models the response wrapper whose "data" key holds one nullable video details object.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkVideoDetailsContainer(
    @Json(name = "data")
    val networkVideoDetails: NetworkVideoDetails?,
)
