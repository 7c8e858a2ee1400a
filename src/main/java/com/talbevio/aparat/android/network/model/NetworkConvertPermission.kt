/*
 * Upload permission result: canUpload is required, while error and message may be absent or null
 * in the JSON.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class NetworkConvertPermission(
  @Json(name = "can_upload")
  public val canUpload: Boolean,
  @Json(name = "error")
  public val error: List<String>?,
  @Json(name = "message")
  public val message: String?,
)
