/*
 * Advertising fields from JSON, each a nullable string under a key that matches its property name.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Advertise(@Json(name = "linkVast") val linkVast: String?, @Json(name = "link") val link: String?, @Json(name = "pauseAd") val pauseAd: String?, @Json(name = "boostAd") val boostAd: String?, @Json(name = "syncReplaceAd") val syncReplaceAd: String?, @Json(name = "type") val type: String?)
