/*
 * Models the profile menu response for Moshi: the "data" key maps to a list of menu items, and
 * every property is nullable.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkProfileMenu(
    @Json(name = "data")
    val dataItem: List<ProfileMenuItem>?,
) {

    /**
     * Absent or null keys in an item leave the matching property null.
     */
    @JsonClass(generateAdapter = true)
    data class ProfileMenuItem(
        @Json(name = "id")
        val id: String?,

        @Json(name = "name")
        val name: String?,

        @Json(name = "icon")
        val icon: NetworkIcon?,

        @Json(name = "title")
        val title: String?,

        @Json(name = "text")
        val text: String?,

        @Json(name = "link")
        val link: String?,

        @Json(name = "unread")
        val unread: String?
    )

}
