package app.player.quality

import androidx.media3.common.TrackSelectionParameters

/**
 * One choice of video quality: its name ("720p"), its size ("1280 x 720", empty for automatic),
 * its height and the track selection that picks it.
 */
data class VideoEntry(
    val name: String,
    val path: String,
    val height: Int = 0,
    val tracks: TrackSelectionParameters,
)
