/*
 * One search result section with paging numbers and a data source key and type; only link and
 * mixV2 may be null or absent.
 */
package com.talbevio.aparat.android.network.model.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkSearchData(
  @Json(name = "id")
  val id: Long,

  @Json(name = "total")
  val total: Int,

  @Json(name = "limit")
  val limit: Int,

  @Json(name = "link")
  val link: NetworkSearchLink?,

  @Json(name = "mixV2")
  val mixV2: NetworkSearchMixV2?,

  @Json(name = "dataSource_key")
  val dataSourceKey: String,

  @Json(name = "dataSource_type")
  val dataSourceType: String,
)
