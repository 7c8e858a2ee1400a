/*
 * Models a search link whose single "next" string is required and non-null.
 */
package com.talbevio.aparat.android.network.model.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkSearchLink(
    @Json(name = "next")
    val next: String,
)
