/*
 * Holds the id and status returned for an ad tracking call, both nullable.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkDiscoveryAdTrackerResponse(
    @Json(name = "id") val id: String?,
    @Json(name = "status") val status: String?
)
