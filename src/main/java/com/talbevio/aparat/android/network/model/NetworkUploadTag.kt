/*
 * Models a JSON object whose "data" array holds tag entries, each with "id" and "tag_name"
 * strings; every field may be null.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkUploadTag (
    @Json(name = "data")
    val uploadTagContainer: List<UploadTagContainer>?
    ) {
    @JsonClass(generateAdapter = true)
     data class UploadTagContainer(
        @Json(name = "id")
        val id: String?,
        @Json(name = "tag_name")
        val tagName: String?
    )

}
