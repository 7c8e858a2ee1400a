package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.network.model.LinkTypeCode

/**
 * [NetworkAdvertise] is a network model to decode advertisement responses from the API.
 *
 * @property type Advertisement's type.
 * @property itemType Type of the item that the advertisement relates to.
 * @property itemId Id of the item that the advertisement relates to.
 * @property title Text of the advertisement.
 * @property bgColor Background color of the advertisement.
 * @property textColor Color of the advertisement's text.
 * @property iconUrl Url of the advertisement's icon.
 * @property imageUrl Url of the advertisement's image.
 */
@JsonClass(generateAdapter = true)
data class NetworkAdvertise(

    @Json(name = "type")
    val type: LinkTypeCode?,

    @Json(name = "itemtype")
    val itemType: String?,

    @Json(name = "itemid")
    val itemId: String?,

    @Json(name = "title")
    val title: String?,

    @Json(name = "bgcolor")
    val bgColor: String?,

    @Json(name = "textcolor")
    val textColor: String?,

    @Json(name = "icon")
    val iconUrl: String?,

    @Json(name = "image")
    val imageUrl: String?

)
