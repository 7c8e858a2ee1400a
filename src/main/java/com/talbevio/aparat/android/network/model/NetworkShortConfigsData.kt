/*
 * Wraps the single required "smarties" object of type NetworkShortConfigsSmarties.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkShortConfigsData(
    @Json(name = "smarties")
    val smarties: NetworkShortConfigsSmarties
)
