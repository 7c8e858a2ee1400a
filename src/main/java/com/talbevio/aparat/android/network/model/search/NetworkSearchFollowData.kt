/*
 * Follow result record in which all six fields are required; follower_cnt is read as a string,
 * while id and userid are numbers.
 */
package com.talbevio.aparat.android.network.model.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkSearchFollowData(
  @Json(name = "id")
  val id: Long,

  @Json(name = "type")
  val type: String,

  @Json(name = "userid")
  val userId: Long,

  @Json(name = "status")
  val status: String,

  @Json(name = "link")
  val link: String,

  @Json(name = "follower_cnt")
  val followerCount: String,
)
