/*
 * Reads and writes NetworkComment.CommentContainer as a JSON object with sixteen keys. A prebuilt
 * options table maps each key to an index. fromJson walks the object once and routes each value to
 * a shared nullable String, nullable Boolean, channel-wrapper or like adapter, all built from the
 * Moshi instance at construction. Every field except like may be absent or null; like is required,
 * so its absence or a JSON null aborts decoding. toJson writes all sixteen keys in the same order
 * as the options table.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class NetworkComment_CommentContainerJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkComment.CommentContainer>() {
    /**
     * Positions 0 to 15 are the indices matched by the when branches in fromJson, so inserting or
     * reordering a name means renumbering those branches. Several keys differ from their property
     * names: reply_cnt is replyCount, sdate is date, sdate_gregorian is gregorianDate, like_cnt is
     * likeCount and isOwnerComment is isMineComment.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "body", "reply", "reply_cnt", "delete_url", "report_url", "replyAction", "isYours", "sdate", "sdate_gregorian", "channel", "like", "like_cnt", "isOwnerComment", "is_pinned", "pin_link")

    /**
     * This one String adapter serves all eleven string-typed keys, from id through pin_link.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * javaObjectType requests the boxed Boolean, so a JSON null is accepted. The same adapter
     * handles isYours, isOwnerComment and is_pinned.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isYours")

    private val nullableNetworkChannelWrapperAdapter: JsonAdapter<NetworkChannelWrapper?> =
            moshi.adapter(NetworkChannelWrapper::class.java, emptySet(), "channel")

    /**
     * Typed non-null to match the required like property, but its result can still be null at
     * runtime, which the like branch in fromJson checks.
     */
    private val likeToggleInfoAdapter: JsonAdapter<NetworkLike.LikeToggleInfo> = moshi.adapter(NetworkLike.LikeToggleInfo::class.java, emptySet(),
            "like")

    override fun fromJson(reader: JsonReader): NetworkComment.CommentContainer {
        var id: String? = null
        var body: String? = null
        var reply: String? = null
        var replyCount: String? = null
        var deleteUrl: String? = null
        var reportUrl: String? = null
        var replyAction: String? = null
        var isYours: Boolean? = null
        var date: String? = null
        var gregorianDate: String? = null
        var channel: NetworkChannelWrapper? = null
        var like: NetworkLike.LikeToggleInfo? = null
        var likeCount: String? = null
        var isMineComment: Boolean? = null
        var isPinned: Boolean? = null
        var pinLink: String? = null

        reader.beginObject()
        // Keys may arrive in any order, and a key repeated in the input overwrites the value read
        // earlier.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> body = nullableStringAdapter.fromJson(reader)
                2 -> reply = nullableStringAdapter.fromJson(reader)
                3 -> replyCount = nullableStringAdapter.fromJson(reader)
                4 -> deleteUrl = nullableStringAdapter.fromJson(reader)
                5 -> reportUrl = nullableStringAdapter.fromJson(reader)
                6 -> replyAction = nullableStringAdapter.fromJson(reader)
                7 -> isYours = nullableBooleanAdapter.fromJson(reader)
                8 -> date = nullableStringAdapter.fromJson(reader)
                9 -> gregorianDate = nullableStringAdapter.fromJson(reader)
                10 -> channel = nullableNetworkChannelWrapperAdapter.fromJson(reader)
                // An explicit JSON null for like fails here with unexpectedNull instead of being
                // stored.
                11 -> like = likeToggleInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("like", "like",
                        reader)
                12 -> likeCount = nullableStringAdapter.fromJson(reader)
                13 -> isMineComment = nullableBooleanAdapter.fromJson(reader)
                14 -> isPinned = nullableBooleanAdapter.fromJson(reader)
                15 -> pinLink = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key's value is skipped whole, even when it is a nested object or
                    // array, so decoding continues with the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If no like key appeared, the local stays null and the like argument throws
        // missingProperty. Every other field is passed through as read and is null when absent.
        return NetworkComment.CommentContainer(
                id = id,
                body = body,
                reply = reply,
                replyCount = replyCount,
                deleteUrl = deleteUrl,
                reportUrl = reportUrl,
                replyAction = replyAction,
                isYours = isYours,
                date = date,
                gregorianDate = gregorianDate,
                channel = channel,
                like = like ?: throw Util.missingProperty("like", "like", reader),
                likeCount = likeCount,
                isMineComment = isMineComment,
                isPinned = isPinned,
                pinLink = pinLink
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkComment.CommentContainer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value_.body)
        writer.name("reply")
        nullableStringAdapter.toJson(writer, value_.reply)
        writer.name("reply_cnt")
        nullableStringAdapter.toJson(writer, value_.replyCount)
        writer.name("delete_url")
        nullableStringAdapter.toJson(writer, value_.deleteUrl)
        writer.name("report_url")
        nullableStringAdapter.toJson(writer, value_.reportUrl)
        writer.name("replyAction")
        nullableStringAdapter.toJson(writer, value_.replyAction)
        writer.name("isYours")
        nullableBooleanAdapter.toJson(writer, value_.isYours)
        writer.name("sdate")
        nullableStringAdapter.toJson(writer, value_.date)
        writer.name("sdate_gregorian")
        nullableStringAdapter.toJson(writer, value_.gregorianDate)
        writer.name("channel")
        nullableNetworkChannelWrapperAdapter.toJson(writer, value_.channel)
        writer.name("like")
        // like is non-null on the model, so a real object is always handed to the like adapter
        // here.
        likeToggleInfoAdapter.toJson(writer, value_.like)
        writer.name("like_cnt")
        nullableStringAdapter.toJson(writer, value_.likeCount)
        writer.name("isOwnerComment")
        nullableBooleanAdapter.toJson(writer, value_.isMineComment)
        writer.name("is_pinned")
        nullableBooleanAdapter.toJson(writer, value_.isPinned)
        writer.name("pin_link")
        nullableStringAdapter.toJson(writer, value_.pinLink)
        writer.endObject()
    }

    /**
     * The 53 only presizes the builder; the result is
     * GeneratedJsonAdapter(NetworkComment.CommentContainer).
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("NetworkComment.CommentContainer").append(')')
    }
}
