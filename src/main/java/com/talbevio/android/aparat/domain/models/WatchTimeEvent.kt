/*
 * Carries one playback measurement as immutable values, such as watch time, dropped frames, stall
 * count, buffer length, player state and traffic source details.
 */
package com.talbevio.android.aparat.domain.models

data class WatchTimeEvent(
    val tech: String,
    val speed: Float,
    val watchTime: Int,
    val dropFrames: Int,
    val stalledCnt: Int,
    val bufferLength: Int,
    val completed: Boolean,
    val playerType: String,
    val isFocusTab: Boolean,
    val currentState: String,
    val isAutoQuality: Boolean,
    val currentPlayerTime: Int,
    val playerResolution: String,
    val trafficSourceDetails: String,
)
