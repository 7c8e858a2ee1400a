/*
 * One page of comment replies with its "count" and "from" numbers. All three fields are required,
 * because none is nullable.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkRepliesOfCommentData(
  @Json(name = "count")
  val count: Int,
  @Json(name = "from")
  val from: Int,
  @Json(name = "replies")
  val replies: List<NetworkShortComment>
)
