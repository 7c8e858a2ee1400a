/*
 * Holds one nullable string, read from and written to the JSON key "about".
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkAbout(
    @Json(name = "about")
    val about: String?
)
