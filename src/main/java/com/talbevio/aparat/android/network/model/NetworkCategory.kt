package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * [NetworkCategory] is a network model that decodes the response received from server.
 */
@JsonClass(generateAdapter = true)
class NetworkCategory(

    @Json(name = "data")
    val categoryData: List<CategoryData>?

) {

    /**
     * [CategoryData] is a network model that contains category and its information.
     */
    @JsonClass(generateAdapter = true)
    data class CategoryData(

            @Json(name = "id")
            val id: String?,

            @Json(name = "attributes")
            val attributes: ChannelAttributes?

    )

    /**
     * Holds one category's display data. Every field is nullable, so a key missing from the
     * response decodes as null. videoCnt is typed as a String, not a number.
     */
    @JsonClass(generateAdapter = true)
    data class ChannelAttributes(

            @Json(name = "name")
            val name: String?,

            @Json(name = "link")
            val link: String?,

            @Json(name = "videoCnt")
            val videoCnt: String?,

            @Json(name = "imgSrc")
            val imgSrc: String?,

            @Json(name = "patternBgColor")
            val patternBgColor: String?,

            @Json(name = "patternBgSrc")
            val patternBgSrc: String?

    )

}
