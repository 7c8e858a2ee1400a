/*
 * Holds two required strings from a search meta object, read from "link_collect_data" and "uuid".
 */
package com.talbevio.aparat.android.network.model.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkSearchMeta(
    @Json(name = "link_collect_data")
    val linkCollectData: String,
    @Json(name = "uuid")
    val uuid: String,
)
