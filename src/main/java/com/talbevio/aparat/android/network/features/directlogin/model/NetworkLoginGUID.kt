/*
 * Holds the login step result. JSON notif_text maps to message, and each field is nullable, so
 * absent keys become null.
 */
package com.talbevio.aparat.android.network.features.directlogin.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkLoginGUID(
    @Json(name = "code") val code: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "notif_text") val message: String?,
    @Json(name = "validity") val validity: Long?
)
