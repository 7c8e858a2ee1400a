package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkChangePhoneNumber(
    @Json(name = "data")
    val data: NetworkChangePhoneNumberAttributes,
)
