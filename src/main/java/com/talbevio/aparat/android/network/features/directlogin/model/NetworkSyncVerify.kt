/*
 * Models the account verification result read from data.attributes. Every field is nullable, and
 * several JSON keys are renamed, such as txt to message.
 */
package com.talbevio.aparat.android.network.features.directlogin.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkSyncVerify(
    @Json(name = "id") val id: Int?,
    @Json(name = "type") val type: NetworkSyncVerifyType?,
    @Json(name = "txt") val message: String?,
    @Json(name = "ltoken") val ltoken: String?,
    @Json(name = "ltoken_old") val ltokenOld: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "mobile_number") val mobileNumber: String?,
    @Json(name = "username") val username: String?,
    @Json(name = "display_name") val displayName: String?,
    @Json(name = "jwt") val jwt: String?,
) {
    /**
     * Only the strings "error" and "success" map to ERROR and SUCCESS. Moshi's enum adapter throws
     * on any other string.
     */
    enum class NetworkSyncVerifyType {
        @Json(name = "error")
        ERROR,

        @Json(name = "success")
        SUCCESS
    }
}
