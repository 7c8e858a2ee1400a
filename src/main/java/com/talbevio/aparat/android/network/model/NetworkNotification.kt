/*
 * Holds one notification built from JSON keys: actor details, a like count and several strings.
 * Snake_case keys such as "like_count" map to camelCase properties, and only meta_data may be
 * null.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkNotification(
  @Json(name = "id") val id: String,
  @Json(name = "actor") val actor: NetworkShortUser,
  @Json(name = "date") val date: String,
  @Json(name = "like_count") val likeCount: Int,
  @Json(name = "message") val message: String,
  @Json(name = "entity_id") val entityId: String,
  @Json(name = "event") val event: String,
  @Json(name = "entity_type") val entityType: String,
  @Json(name = "meta_data") val metaData: NetworkNotificationMetaData?,
)
