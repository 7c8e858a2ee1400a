/*
 * Holds the optional "data" array of live entries from a JSON response.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkLiveWrapper(
  @Json(name = "data") val data: List<NetworkListLive>?,
)
