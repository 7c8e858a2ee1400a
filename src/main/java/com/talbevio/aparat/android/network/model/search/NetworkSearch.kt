/*
 * Top-level search response: a list of result sections plus metadata, both required when Moshi's
 * generated adapter decodes it.
 */
package com.talbevio.aparat.android.network.model.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkSearch(
  @Json(name = "data")
  val data: List<NetworkSearchData>,

  @Json(name = "meta")
  val networkSearchMeta: NetworkSearchMeta,
)
