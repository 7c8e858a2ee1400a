/*
 * Holds the profile "more" payload: a type string, an id and an optional list of social links, all
 * nullable.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkProfileMore(
    @Json(name = "type")
    val moreType: String?,

    @Json(name = "id")
    val id: String?,

    @Json(name = "social")
    val profileSocial: List<NetworkProfileSocial>?
)
