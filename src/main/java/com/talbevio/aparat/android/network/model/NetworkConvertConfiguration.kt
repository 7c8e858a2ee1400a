/*
 * Pairs convert permissions with general configuration; both are non-null, so the generated
 * adapter rejects JSON lacking either key.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class NetworkConvertConfiguration(
  @Json(name = "permissions")
  public val permissions: NetworkConvertPermission,
  @Json(name = "general_configurations")
  public val generalConfigurations: NetworkGeneralConfiguration,
)
