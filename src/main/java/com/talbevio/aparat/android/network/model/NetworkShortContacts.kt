/*
 * Wraps the contact list carried under the required JSON key "data".
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkShortContacts(
    @Json(name = "data")
    val data: List<NetworkShortContact>
)
