/*
 * Wraps a NetworkProfile under a top-level JSON "data" key; if that key is missing, data stays
 * null.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkProfileContainer(
    @Json(name = DATA_KEY)
    val data: NetworkProfile?,
) {
    companion object {
        const val DATA_KEY = "data"
    }
}
