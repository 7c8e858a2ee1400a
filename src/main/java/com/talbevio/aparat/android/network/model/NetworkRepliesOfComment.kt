/*
 * Wraps the reply page found under the JSON "data" key, which is required.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkRepliesOfComment(
  @Json(name = "data")
  val data: NetworkRepliesOfCommentData
)
