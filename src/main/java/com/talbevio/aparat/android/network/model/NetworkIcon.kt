/*
 * Holds two optional icon strings, dark and light, each null when absent from the JSON.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkIcon(
    @Json(name = "dark")
    val dark: String?,
    @Json(name = "light")
    val light: String?
)
