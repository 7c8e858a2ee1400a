/*
 * Holds optional dark and light icon strings; either JSON key may be missing or null.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkSocialIcon(
    @Json(name = "dark")
    val darkIcon: String?,
    @Json(name = "light")
    val lightIcon: String?
)
