/*
 * Wraps the notification preference payload found under a required "data" key.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkNotificationPreference(
    @Json(name = "data") val data: NetworkNotificationPreferenceData,
)
