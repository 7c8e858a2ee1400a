/*
 * Describes the shape of a paged list response that Moshi decodes. The top-level links.next points
 * to the following page, data holds the list's sections, and included carries extra items sent
 * alongside them. In each DataContainer section, output_type names its payload kind (video,
 * channel or live), and more_type names how more of its items are reached.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter at compile time, so no reflection is needed at runtime.
 */
@JsonClass(generateAdapter = true)
data class NetworkList(
    @Json(name = "links")
    val links: PageLink?,
    @Json(name = "data")
    val dataContainer: List<DataContainer>?,
    @Json(name = "included")
    val includedContainer: List<NetworkListIncluded>?

) {
    /**
     * Holds the paging link for the whole list, unlike the per-section MoreLink below.
     */
    @JsonClass(generateAdapter = true)
    data class PageLink(
        @Json(name = "next")
        val nextPageUrl: String?
    )

    @JsonClass(generateAdapter = true)
    data class DataContainer(
        @Json(name = "id")
        val id: String?,
        @Json(name = "title")
        val title: NetworkListTitle?,
        @Json(name = "output_type")
        val outputType: OutputType?,
        @Json(name = "more_type")
        val moreType: MoreType?,
        @Json(name = "ads")
        val ads: Boolean?,
        @Json(name = "line_count")
        val lineCount: Int?,
        @Json(name = "button")
        val button: NetworkButton?,
        @Json(name = "link_dsp_ads")
        val linkDisplayAds: String?,
        @Json(name = "link")
        val moreLink: MoreLink?,
        @Json(name = "video")
        val video: NetworkVideoWrapper?,
        @Json(name = "videoDashboard")
        val videoDashboard: NetworkVideoWrapper?,
        @Json(name = "channel")
        val channel: NetworkChannelWrapper?,
        @Json(name = "channels")
        var channelsList: ChannelWrapper?,
        @Json(name = "live")
        val live: LiveWrapper?
    ) {
        /**
         * The data list is non-null, so a channels object whose data is missing or null makes
         * Moshi throw and fails the whole response.
         */
        @JsonClass(generateAdapter = true)
        data class ChannelWrapper(
            @Json(name = "data")
            val data: List<NetworkChannel>
        )

        @JsonClass(generateAdapter = true)
        data class LiveWrapper(
            @Json(name = "data")
            val data: List<NetworkListLive>
        )

        @JsonClass(generateAdapter = true)
        data class NetworkListTitle(
            @Json(name = "text")
            val text: String?,
            @Json(name = "caption")
            val caption: String?
        )

        enum class OutputType {
            @Json(name = "video")
            VIDEO,

            @Json(name = "channel")
            CHANNEL,

            @Json(name = "live")
            LIVE,
            UNKNOWN
        }

        /**
         * Unlike OutputType, this enum has no catch-all constant for unlisted values.
         */
        enum class MoreType {
            @Json(name = "slider")
            SLIDER,

            @Json(name = "grid")
            GRID,

            @Json(name = "infinity")
            INFINITY,

            @Json(name = "detailside")
            DETAILSIDE,

            @Json(name = "single")
            SINGLE
        }

        /**
         * Per-section paging links, with more_records read into hasMoreRecords.
         */
        @JsonClass(generateAdapter = true)
        data class MoreLink(

            @Json(name = "showAll")
            val showAll: String?,
            @Json(name = "next")
            val next: String?,
            @Json(name = "more_records")
            val hasMoreRecords: Boolean?,
            @Json(name = "prev")
            val previous: String?,
            @Json(name = "first")
            val first: String?,
            @Json(name = "self")
            val self: String?

        )
    }
}
