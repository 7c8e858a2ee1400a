/*
 * Moshi model for the channel profile-home reply: optional paging links plus an optional list of
 * DataContainer sections. Every field is nullable, so keys missing from the JSON come back as null
 * instead of failing. The nested field types are reused from the NetworkList, NetworkButton and
 * wrapper models.
 */
package com.talbevio.aparat.android.network.features.channel.model

import com.talbevio.aparat.android.network.model.NetworkButton
import com.talbevio.aparat.android.network.model.NetworkList
import com.talbevio.aparat.android.network.model.NetworkLiveWrapper
import com.talbevio.aparat.android.network.model.NetworkPlaylistDataContainer
import com.talbevio.aparat.android.network.model.NetworkVideoWrapper
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkIxsaLor(
    @Json(name = "links") val links: NetworkList.PageLink?,
    @Json(name = "data") val data: List<DataContainer>?,
) {

    /**
     * One section of the reply. A single entry may carry any mix of playlist, video and live
     * wrappers, since none is required, and the JSON key link is read into moreLink.
     */
    @JsonClass(generateAdapter = true)
    data class DataContainer(
        @Json(name = "id") val id: String?,
        @Json(name = "title") val title: NetworkList.DataContainer.NetworkListTitle?,
        @Json(name = "output_type") val outputType: NetworkList.DataContainer.OutputType?,
        @Json(name = "more_type") val moreType: NetworkList.DataContainer.MoreType?,
        @Json(name = "ads") val ads: Boolean?,
        @Json(name = "line_count") val lineCount: Int?,
        @Json(name = "button") val button: NetworkButton?,
        @Json(name = "link") val moreLink: NetworkList.DataContainer.MoreLink?,
        @Json(name = "playlist") val playlist: NetworkPlaylistDataContainer.NetworkPlaylistWrapper?,
        @Json(name = "video") val video: NetworkVideoWrapper?,
        @Json(name = "live") val live: NetworkLiveWrapper?,
    )
}
