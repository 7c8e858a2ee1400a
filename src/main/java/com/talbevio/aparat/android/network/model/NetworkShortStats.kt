/*
 * Engagement counters for a short: likes, views, shares, comments and bookmarks. Each is a
 * required Int whose JSON key matches the property name.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkShortStats(
  @Json(name = "likes")
  val likes: Int,
  @Json(name = "views")
  val views: Int,
  @Json(name = "shares")
  val shares: Int,
  @Json(name = "comments")
  val comments: Int,
  @Json(name = "bookmarks")
  val bookmarks: Int,
)
