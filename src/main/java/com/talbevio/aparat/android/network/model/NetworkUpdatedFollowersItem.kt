/*
 * Describes one follow-state entry; status and userId are required, and link may be null.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkUpdatedFollowersItem(
    @Json(name = "link") val link: String?,
    @Json(name = "status") val status: String,
    @Json(name = "userid") val userId: Long
) {
    /**
     * True only for the exact string "follow"; any other status, including "Follow", gives false.
     */
    val isFollowed = status == "follow"
}
