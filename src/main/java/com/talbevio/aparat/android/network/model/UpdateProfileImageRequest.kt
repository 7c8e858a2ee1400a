package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateProfileImageRequest(
    val profilePicture: String,
)
