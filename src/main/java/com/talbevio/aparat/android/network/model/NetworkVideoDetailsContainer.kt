package com.talbevio.aparat.android.network.model

import vb.Json
import vb.JsonClass

/**
 * Holds the payload under the "data" key; null when that key is absent or null.
 */
@JsonClass(generateAdapter = true)
data class NetworkVideoDetailsContainer(
    @Json(name = "data")
    val networkVideoDetails: NetworkVideoDetails?,
)
