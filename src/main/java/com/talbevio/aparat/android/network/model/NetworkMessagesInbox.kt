/*
 * Top-level inbox response whose required "data" object holds the message page.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkMessagesInbox(
  @Json(name = "data") val data: NetworkMessagesInboxData,
)
