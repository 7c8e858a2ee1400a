package com.talbevio.aparat.android.network.model

import vb.Json
import vb.JsonClass

/**
 * Both keys are optional, so an empty object gives two null icon values.
 */
@JsonClass(generateAdapter = true)
data class NetworkSocialIcon(
    @Json(name = "dark")
    val darkIcon: String?,
    @Json(name = "light")
    val lightIcon: String?
)
