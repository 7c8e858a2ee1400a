/*
 * Holds a list of notifications together with the count and from integers, each read from the JSON
 * key of the same name.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkNotificationsData(
    @Json(name = "count")
    val count: Int,
    @Json(name = "from")
    val from: Int,
    @Json(name = "notifications")
    val notifications: List<NetworkNotification>
)
