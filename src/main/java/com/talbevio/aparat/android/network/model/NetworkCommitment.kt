/*
 * Moshi-mapped response whose optional data object carries access, type and message. Type decodes
 * from upload_letter, upload or react, and any other string fails to decode.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkCommitment(
    @Json(name = "data") val data: Data?,
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "access") val access: Boolean?,
        @Json(name = "type") val type: CommitmentType?,
        @Json(name = "message") val message: String?,
    )

    enum class CommitmentType {
        @Json(name = "upload_letter")
        UPLOAD_LETTER,

        @Json(name = "upload")
        UPLOAD,

        @Json(name = "react")
        REACT
    }
}
