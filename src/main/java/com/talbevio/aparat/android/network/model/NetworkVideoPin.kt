/*
 * Holds an optional string that Moshi maps to the JSON key link_undo.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkVideoPin(
    @Json(name = "link_undo") val undoLink: String?
)
