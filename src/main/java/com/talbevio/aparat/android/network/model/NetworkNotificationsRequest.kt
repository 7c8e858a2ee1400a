/*
 * Request body that carries only a device identifier, sent under the JSON key device_id.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkNotificationsRequest(
    @Json(name = "device_id")
    val deviceId: String
)
