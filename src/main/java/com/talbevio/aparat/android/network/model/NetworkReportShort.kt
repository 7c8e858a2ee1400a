/*
 * Holds a reported entry's numeric id plus its reason and description strings, all required.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json

data class NetworkReportShort(

    @Json(name = "id")
    val id: Long,

    @Json(name = "reason")
    val reason: String,

    @Json(name = "description")
    val description: String
)
