package com.talbevio.aparat.android.network.model

import moshi.Json
import moshi.JsonClass

/**
 * Outer wrapper: the payload arrives nested as {"data": {"preference": {...}}}.
 */
@JsonClass(generateAdapter = true)
data class NetworkNotificationPreference(
    @Json(name = "data") val data: NetworkNotificationPreferenceData,
)
