package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * [NetworkCategoryDataTab] is a network model that decodes the response received from server.
 */
@JsonClass(generateAdapter = true)
class NetworkCategoryDataTab(

        @Json(name = "data")
        val categoryData: List<CategoryData>,

        ) {

    /**
     * [CategoryData] is a network model that contains [text], [type] and [count].
     */
    @JsonClass(generateAdapter = true)
    data class CategoryData(

            val text: String,

            val type: String,

            val count: Int?,

            )

}
