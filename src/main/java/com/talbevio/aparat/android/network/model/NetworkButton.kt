package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.network.model.LinkTypeCode

/**
 * [NetworkButton] is a network model to decode button's responses from the API.
 *
 * @property text Text of the button.
 * @property link Link of the button.
 */
@JsonClass(generateAdapter = true)
data class NetworkButton(

    @Json(name = "text")
    val text: String?,

    @Json(name = "link")
    val link: Link?

) {

    /**
     * [Link] is a network model to decode link's responses from the API.
     *
     * @property type Type of the link.
     * @property key Key of the link.
     */
    @JsonClass(generateAdapter = true)
    data class Link(

        @Json(name = "link_type")
        val type: LinkTypeCode?,

        @Json(name = "link_key")
        val key: String?

    )

}
