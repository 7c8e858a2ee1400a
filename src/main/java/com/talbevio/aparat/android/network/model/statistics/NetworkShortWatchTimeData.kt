/*
 * Moshi model for a short watch-time payload, where income is the only nullable field.
 */
package com.talbevio.aparat.android.network.model.statistics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * If any non-nullable field is missing or null, the generated adapter throws a JsonDataException
 * and the whole response fails to parse.
 */
@JsonClass(generateAdapter = true)
data class NetworkShortWatchTimeData(
    @Json(name = "income") val income: Int?,
    @Json(name = "total_watch") val totalWatch: Long,
    @Json(name = "avg_watch_time") val averageWatchTime: Long,
    @Json(name = "avg_watch_percent") val averageWatchPercent: Int,
    @Json(name = "watch_description") val watchDescription: String
)
