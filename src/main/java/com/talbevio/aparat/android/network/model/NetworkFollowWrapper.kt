/*
 * Envelope whose optional "data" key holds a single NetworkFollow.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkFollowWrapper(
    @Json(name = "data") val data: NetworkFollow?
)
