package stream

/**
 * A channel's live stream: the HLS address it plays from, empty when it has none.
 */
data class LiveStream(val url: String)
