/*
 * Holds a non-null Int that Moshi maps to the JSON key otp_code.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OTPPhoneNumberRequest(
    @Json(name = "otp_code")val otp : Int
)
