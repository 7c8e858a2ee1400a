/*
 * Holds the three password strings of a change-password request, and @Json maps each property to
 * its snake_case JSON key.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangePasswordRequest(
    @Json(name = "old_pass")
    val oldPassword: String,
    @Json(name = "new_pass")
    val newPassword: String,
    @Json(name = "repeat_new_pass")
    val repeatNewPassword: String,
)
