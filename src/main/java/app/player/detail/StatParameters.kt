/*
 * An immutable snapshot of player statistics. Every field has a default, so callers can name only
 * the values they measured and use copy() to change the rest.
 */
package app.player.detail

data class StatParameters(
    val speed: Float = 0f,
    val watchTime: Int = 0,
    val dropFrames: Int = 0,
    val stalledCnt: Int = 0,
    val bufferLength: Int = 0,
    val tech: String = "HLS",
    val currentPlayerTime: Int = 0,
    val completed: Boolean = false,
    val isFocusTab: Boolean  = true,
    val isAutoQuality: Boolean = true,
    val playerResolution: String = "",
    val playerType: String = "android",
    val trafficSourceDetails: String = "",
    val currentState : String = "loading"
)
