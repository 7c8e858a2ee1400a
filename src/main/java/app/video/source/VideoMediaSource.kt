package app.video.source

import androidx.media3.exoplayer.hls.HlsMediaSource
import app.video.Video2

/**
 * Pairs a Video2 with the HLS media source built for it.
 */
data class VideoMediaSource(val video: Video2, val mediaSource: HlsMediaSource)
