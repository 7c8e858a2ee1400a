/*
 * Holds a verification code, its QR URL and a text, all nullable.
 */
package com.talbevio.aparat.android.network.features.directlogin.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkVerifyCode(@Json(name = "code") val code: String?, @Json(name = "qrURL") val qrURL: String?, @Json(name = "text") val text: String?)
