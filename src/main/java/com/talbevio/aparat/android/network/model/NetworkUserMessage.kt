/*
 * Holds a user message's date, kept as an unparsed String, and its sender as a NetworkShortUser.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkUserMessage(
    @Json(name = "date") val date: String,
    @Json(name = "user") val user: NetworkShortUser
)
