/*
 * Moshi model of profile statistics, reading five metrics from their own JSON keys into one shared
 * total-and-progress value type.
 */
package com.talbevio.aparat.android.network.model.statistics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each key is required and non-null, so a missing or null key makes the generated adapter fail.
 */
@JsonClass(generateAdapter = true)
data class NetworkProfileStatisticsData(
    @Json(name = "likes")
    val likes: NetworkProfileStatisticsDataValue,
    @Json(name = "views")
    val views: NetworkProfileStatisticsDataValue,
    @Json(name = "shares")
    val shares: NetworkProfileStatisticsDataValue,
    @Json(name = "comments")
    val comments: NetworkProfileStatisticsDataValue,
    @Json(name = "bookmarks")
    val bookmarks: NetworkProfileStatisticsDataValue,
)
