/*
 * Carries a required approved flag read from the JSON key "approved".
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkAcceptCommitment(
    @Json(name = "approved")
    val approved: Boolean
)
