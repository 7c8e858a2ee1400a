package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkUpdatedFollowers(
    @Json(name = "data")
    val data_: List<NetworkUpdatedFollowersItem>,
)
