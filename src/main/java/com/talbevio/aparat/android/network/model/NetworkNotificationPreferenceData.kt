/*
 * Holds the preference settings object found under a required "preference" key.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkNotificationPreferenceData(
    @Json(name = "preference") val preference: NetworkNotificationPreferenceMetaData,
)
