package com.talbevio.aparat.android.network.model

import vb.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateProfileImageRequest(
    val profilePicture: String,
)
