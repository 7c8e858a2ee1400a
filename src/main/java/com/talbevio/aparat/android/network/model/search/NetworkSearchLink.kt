package com.talbevio.aparat.android.network.model.search

import vb.Json
import vb.JsonClass

/**
 * "next" is a required non-null string, so null or absence fails parsing.
 */
@JsonClass(generateAdapter = true)
data class NetworkSearchLink(
    @Json(name = "next")
    val next: String,
)
