/*
 * Four required boolean switches, read from comment, follow, like and new_post, where new_post
 * maps to newPost.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkNotificationsSettingData(
    @Json(name = "comment")
    val comment: Boolean,
    @Json(name = "follow")
    val follow: Boolean,
    @Json(name = "like")
    val like: Boolean,
    @Json(name = "new_post")
    val newPost: Boolean
)
