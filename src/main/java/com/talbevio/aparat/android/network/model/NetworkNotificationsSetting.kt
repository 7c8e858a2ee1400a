/*
 * Wraps the notification settings object that the JSON delivers under a top-level "data" key.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkNotificationsSetting(
    @Json(name = "data")
    val `data`: NetworkNotificationsSettingData
)
