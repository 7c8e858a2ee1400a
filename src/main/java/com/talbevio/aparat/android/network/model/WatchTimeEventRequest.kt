/*
 * Describes one watch-time report body exchanged as JSON. Each @Json annotation maps a Kotlin
 * property to a snake_case key, such as watchTime to watch_time, and the paired adapter reads and
 * writes exactly these thirteen keys.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi resolves this type to WatchTimeEventRequestJsonAdapter; no
 * property has a default, so every key is required.
 */
@JsonClass(generateAdapter = true)
data class WatchTimeEventRequest(
    @Json(name = "tech")
    val tech: String,
    @Json(name = "speed")
    val speed: Float,
    @Json(name = "watch_time")
    val watchTime: Int,
    @Json(name = "drop_frames")
    val dropFrames: Int,
    @Json(name = "stalled_cnt")
    val stalledCnt: Int,
    @Json(name = "completed")
    val completed: Boolean,
    @Json(name = "buffer_length")
    val bufferLength: Int,
    @Json(name = "is_focus_tab")
    val isFocusTab: Boolean,
    @Json(name = "current_state")
    val currentState: String,
    @Json(name = "is_auto_quality")
    val isAutoQuality: Boolean,
    @Json(name = "player_resolution")
    val playerResolution: String,
    @Json(name = "current_player_time")
    val currentPlayerTime: Int,
    @Json(name = "traffic_source_details")
    val trafficSourceDetails: String
)
