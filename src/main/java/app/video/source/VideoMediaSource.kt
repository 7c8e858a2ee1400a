package app.video.source

import androidx.media3.exoplayer.hls.HlsMediaSource
import app.video.Video

/**
 * Pairs a Video with the HLS media source built for it.
 */
data class VideoMediaSource(val video: Video, val mediaSource: HlsMediaSource)
