/*
 * Moshi-mapped follow state: two links, a user id, and enums for follow and push-notification
 * status.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkFollow(
    @Json(name = "link") val link: String?,
    @Json(name = "status") val status: FollowStatus?,
   @Json(name = "userid") val userId: Long?,
   @Json(name = "link_toggle_push_follow") val toggleNotifyStatusLink: String?,
   @Json(name = "push_follow_status") val notifyStatus: NotifyStatus?,

){

    enum class FollowStatus{

        @Json(name = "follow")
        FOLLOW,
        @Json(name = "unfollow")
        UNFOLLOW,
        @Json(name = "login")
        LOGIN,
    }

    enum class NotifyStatus{

        @Json(name = "yes")
        YES,
        @Json(name = "no")
        NO,

    }
}
