/*
 * Wraps the follower statistics under the single JSON key "follower", which
 * NetworkFollowersSeriesJsonAdapter reads and writes.
 */
package com.talbevio.aparat.android.network.model.statistics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkFollowersSeries(
    @Json(name = "follower")
    val follower: NetworkFollowersData
)
