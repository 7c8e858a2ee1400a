/*
 * Holds the viewer's liked and bookmarked flags for a short. Both are required JSON booleans.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkShortHasAction(
  @Json(name = "liked")
  val liked: Boolean,
  @Json(name = "bookmarked")
  val bookmarked: Boolean,
)
