/*
 * Request body carrying one string, serialized under the key "recommendation_source".
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendationSourceBody(
    @Json(name = "recommendation_source")
    val source: String,
)
