/*
 * Carries a phone number, sent and read under the JSON key "account".
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangePhoneNumberRequest(
    @Json(name = "account")
    val phoneNumber: String,
)
