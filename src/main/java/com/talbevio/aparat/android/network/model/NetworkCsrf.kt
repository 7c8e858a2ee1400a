/*
 * Holds four optional strings from a CSRF payload; every field is nullable, so any subset of keys
 * parses.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class NetworkCsrf(
  @Json(name = "nameKey")
  public val nameKey: String?,
  @Json(name = "valueKey")
  public val valueKey: String?,
  @Json(name = "name")
  public val name: String?,
  @Json(name = "value")
  public val `value`: String?,
)
