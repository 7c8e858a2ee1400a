package com.talbevio.aparat.android.network.model

import moshi.Json
import moshi.JsonClass

/**
 * Only "data" is mapped. A missing key or null leaves networkVideoDownloadLinks null.
 */
@JsonClass(generateAdapter = true)
data class NetworkVideoDownloadLinksContainer(
    @Json(name = "data") val networkVideoDownloadLinks: NetworkVideoDownloadLinks?
)
