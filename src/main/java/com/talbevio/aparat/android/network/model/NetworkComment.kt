/*
 * Models one page of comments: an optional link object and a list of comment entries. Each entry
 * carries text, counts, URLs, flags and a nested channel wrapper.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkComment(
    @Json(name = "links") val link: Link?,
    @Json(name = "data") val commentContainer: List<CommentContainer>?,
) {

    /**
     * One comment entry, where counts such as reply_cnt and like_cnt arrive as strings. like is
     * the only property declared non-nullable, so constructing an entry always needs a
     * LikeToggleInfo.
     */
    @JsonClass(generateAdapter = true)
    data class CommentContainer(
        @Json(name = "id")                val id: String?,
        @Json(name = "body")              val body: String?,
        @Json(name = "reply")             val reply: String?,
        @Json(name = "reply_cnt")         val replyCount: String?,
        @Json(name = "delete_url")        val deleteUrl: String?,
        @Json(name = "report_url")        val reportUrl: String?,
        @Json(name = "replyAction")       val replyAction: String?,
        @Json(name = "isYours")           val isYours: Boolean?,
        @Json(name = "sdate")             val date: String?,
        @Json(name = "sdate_gregorian")   val gregorianDate: String?,
        @Json(name = "channel")           val channel: NetworkChannelWrapper?,
        @Json(name = "like")              val like: NetworkLike.LikeToggleInfo,
        @Json(name = "like_cnt")          val likeCount: String?,
        @Json(name = "isOwnerComment")    val isMineComment: Boolean?,
        @Json(name = "is_pinned")         val isPinned: Boolean?,
        @Json(name = "pin_link")          val pinLink: String?,
    )

    /**
     * Holds the more link from the links object as a plain string.
     */
    @JsonClass(generateAdapter = true)
    data class Link(
        @Json(name = "more") val more: String?,
    )

}
