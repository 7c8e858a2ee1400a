/*
 * Notification settings tied to an id and a device id, with one Boolean flag per event kind; no
 * field is nullable and none has a default.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkNotificationPreferenceMetaData(
    @Json(name = "id") val id: String,
    @Json(name = "like") val like: Boolean,
    @Json(name = "share") val share: Boolean,
    @Json(name = "comment") val comment: Boolean,
    @Json(name = "device_id") val deviceId: String,
    @Json(name = "like_comment") val likeComment: Boolean,
    @Json(name = "reply_comment") val replayComment: Boolean,
)
