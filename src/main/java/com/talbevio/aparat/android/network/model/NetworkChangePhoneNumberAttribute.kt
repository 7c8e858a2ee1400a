/*
 * Change-phone-number attributes: "msg" and "link_step_2" fill message and link, and status is
 * required.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkChangePhoneNumberAttribute(
    @Json(name = "msg")
    val message: String?,
    @Json(name = "link_step_2")
    val link: String?,
    val status: Boolean,
)
