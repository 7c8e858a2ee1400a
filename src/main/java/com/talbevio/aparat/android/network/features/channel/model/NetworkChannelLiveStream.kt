/*
 * Moshi model for the live-stream reply: an optional stream_line object holding an optional hls
 * string, so either level may be null.
 */
package com.talbevio.aparat.android.network.features.channel.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkChannelLiveStream(@Json(name = "stream_line") val streamLine: StreamLine?) {

    @JsonClass(generateAdapter = true)
    data class StreamLine(@Json(name = "hls") val hls: String?)
}
