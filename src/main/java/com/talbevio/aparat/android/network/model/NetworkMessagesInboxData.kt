/*
 * Inbox page with integer count and from values plus a users list, none of them nullable.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkMessagesInboxData(
  @Json(name = "count") val count: Int,
  @Json(name = "from") val from: Int,
  @Json(name = "users") val users: List<NetworkUserMessage>,
)
