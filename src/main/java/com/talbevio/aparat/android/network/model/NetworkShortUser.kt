/*
 * Carries one user parsed from a JSON response, with isVerified derived once at construction.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkShortUser(
    @Json(name = "id")
    val id: Long,
    @Json(name = "name")
    val name: String,
    @Json(name = "link")
    val link: String?,
    @Json(name = "avatar")
    val avatar: String,
    @Json(name = "username")
    val username: String,
    @Json(name = "is_followed")
    val isFollowed: Boolean?,
    @Json(name = "brand_priority")
    val brandPriority: String?
) {
    /**
     * Body property, so it is left out of equals, copy and the adapter's output; true only for an
     * exact, case-sensitive "brand", and null gives false.
     */
    val isVerified: Boolean = (brandPriority ?: "") == "brand"
}
