/*
 * Holds optional watch-related values for a search result. Several Kotlin names differ from their
 * JSON keys, such as minWatchTime for "watchTimeMinStr" and averageWatchDurationInMin for
 * "avgWatchDuration".
 */
package com.talbevio.aparat.android.network.model.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkSearchLongsWatch(
    @Json(name = "text")
    val text: String?,
    @Json(name = "monthWatch")
    val monthWatch: String?,
    @Json(name = "watchTimeMinStr")
    val minWatchTime: String?,
    @Json(name = "durationPercentWatch")
    val durationPercentWatch: Int?,
    @Json(name = "avgWatchDuration")
    val averageWatchDurationInMin: Int?,
    @Json(name = "avgWatchDurationLabel")
    val averageWatchDurationLabel: String?,
)
