/*
 * Wraps a NetworkVideoDownloadLinks value that Moshi reads from and writes to the JSON key data.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkVideoDownloadLinksContainer(
    @Json(name = "data") val networkVideoDownloadLinks: NetworkVideoDownloadLinks?
)
