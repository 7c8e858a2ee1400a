/*
 * Describes one social link of a profile: a title, a link string and an icon, each nullable.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkProfileSocial(
    @Json(name = "title")
    val socialTitle: String?,

    @Json(name = "link")
    val socialLink: String?,

    @Json(name = "icon")
    val socialIcon: NetworkSocialIcon?
)
