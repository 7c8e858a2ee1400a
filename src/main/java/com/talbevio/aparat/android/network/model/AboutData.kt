/*
 * Holds publication and phrase texts plus two key/value pairs; every property is non-null, and
 * usidValue is a Long.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AboutData(
	@Json(name = "publication") val publication: String,
	@Json(name = "phrase") val phrase: String,
	@Json(name = "version_key") val versionKey: String,
	@Json(name = "version_value") val versionValue: String,
	@Json(name = "usid_key") val usidKey: String,
	@Json(name = "usid_value") val usidValue: Long)
