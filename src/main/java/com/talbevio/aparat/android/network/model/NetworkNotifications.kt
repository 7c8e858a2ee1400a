/*
 * Wraps the notifications payload that the JSON delivers under a top-level "data" key.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkNotifications(
    @Json(name = "data")
    val `data`: NetworkNotificationsData
)
