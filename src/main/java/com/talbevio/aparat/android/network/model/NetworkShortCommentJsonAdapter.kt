/*
 * Converts a JSON object to and from NetworkShortComment using Moshi. The constructor fetches one
 * delegate adapter per value type from the given Moshi, and several keys share a delegate.
 * fromJson reads the object's keys once, matching each against options by index and storing it in
 * a nullable local; only after endObject does it build the comment, failing if a required key was
 * never seen. toJson writes all twelve keys in the same fixed order with the same JSON names, so
 * its output reads back through fromJson.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class NetworkShortCommentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkShortComment>() {
    /**
     * selectName returns a position in this list, and the when branches in fromJson are keyed by
     * those positions (for example "post_id" is 2 and "mentions" is 11), so reordering or
     * inserting names means renumbering every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "text",
        "post_id",
        "pinned",
        "is_mine",
        "pinned_at",
        "created_at",
        "updated_at",
        "user",
        "liked_by_me",
        "state",
        "mentions"
    )

    /**
     * The Long adapter is shared by id, post_id and created_at, all required. The trailing string
     * only names a property for Moshi's lookup error messages.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "id"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "text"
    )

    /**
     * The boxed type lets this adapter return null, which is stored in pinned unchecked.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "pinned"
    )

    /**
     * Shared by is_mine and liked_by_me, both required and guarded by null checks in fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isMine"
    )

    /**
     * Boxed Long shared by pinned_at and updated_at, whose null results are kept as null.
     */
    private val nullableLongAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "pinnedAt"
    )

    /**
     * Its result for "user" is stored without a null check, so the comment's user may be null.
     */
    private val nullableNetworkShortUserAdapter: JsonAdapter<NetworkShortUser> = moshi.adapter(
        NetworkShortUser::class.java,
        emptySet(),
        "user"
    )

    private val nullableNetworkShortCommentStatsAdapter: JsonAdapter<NetworkShortCommentStats> =
        moshi.adapter(
            NetworkShortCommentStats::class.java,
            emptySet(),
            "state"
        )

    /**
     * The parameterized List type makes Moshi decode each array element as a
     * NetworkShortCommentMention, so one bad mention fails the whole comment.
     */
    private val nullableListOfNetworkShortCommentMentionAdapter: JsonAdapter<List<NetworkShortCommentMention>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                NetworkShortCommentMention::class.java,
            ),
            emptySet(),
            "mentions"
        )

    /**
     * Unknown keys are skipped, and a repeated key overwrites the earlier value. For example,
     * {"id":5,"text":"hi","post_id":9,"is_mine":false,"created_at":100,"liked_by_me":true} yields
     * a comment whose six optional fields are all null.
     */
    override fun fromJson(reader: JsonReader): NetworkShortComment {
        reader.beginObject()

        // Every local starts as null so that, after the loop, null means the key was absent or
        // held an allowed null.
        var id: Long? = null
        var text: String? = null
        var postId: Long? = null
        var pinned: Boolean? = null
        var isMine: Boolean? = null
        var pinnedAt: Long? = null
        var createdAt: Long? = null
        var updatedAt: Long? = null
        var user: NetworkShortUser? = null
        var likedByMe: Boolean? = null
        var state: NetworkShortCommentStats? = null
        var mentions: List<NetworkShortCommentMention>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null on a required key fails here at once with unexpectedNull,
                // which is separate from the missingProperty error raised after the loop for an
                // absent key.
                0 -> id = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "id",
                    "id",
                    reader
                )

                1 -> text = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "text",
                    "text",
                    reader
                )

                2 -> postId = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "postId",
                    "post_id",
                    reader
                )

                // A null and a missing "pinned" both leave pinned null.
                3 -> pinned = nullableBooleanAdapter.fromJson(reader)

                4 -> isMine = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "isMine",
                    "is_mine",
                    reader
                )

                5 -> pinnedAt = nullableLongAdapter.fromJson(reader)

                6 -> createdAt = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "createdAt",
                    "created_at",
                    reader
                )

                7 -> updatedAt = nullableLongAdapter.fromJson(reader)

                8 -> user = nullableNetworkShortUserAdapter.fromJson(reader)

                9 -> likedByMe = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "likedByMe",
                    "liked_by_me",
                    reader
                )

                10 -> state = nullableNetworkShortCommentStatsAdapter.fromJson(reader)

                11 -> mentions = nullableListOfNetworkShortCommentMentionAdapter.fromJson(reader)

                else -> {
                    // no-op
                }
            }
        }

        // The object is closed before construction, so missing-key errors are raised only once the
        // whole object has been consumed.
        reader.endObject()
        // Each required value that is still null means its key never appeared. missingProperty
        // reports both the Kotlin name and the JSON name, such as postId and post_id.
        return NetworkShortComment(
            id = id ?: throw missingProperty("id", "id", reader),
            text = text ?: throw missingProperty(
                "text",
                "text",
                reader
            ),
            postId = postId ?: throw missingProperty(
                "postId",
                "post_id",
                reader
            ),
            pinned = pinned,
            isMine = isMine ?: throw missingProperty(
                "isMine",
                "is_mine",
                reader
            ),
            pinnedAt = pinnedAt,
            createdAt = createdAt ?: throw missingProperty(
                "createdAt",
                "created_at",
                reader
            ),
            updatedAt = updatedAt,
            user = user,
            likedByMe = likedByMe ?: throw missingProperty(
                "likedByMe",
                "liked_by_me",
                reader
            ),
            state = state,
            mentions = mentions,
        )
    }

    /**
     * A null value is rejected rather than written as JSON null. Callers needing that must use
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: NetworkShortComment?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("post_id")
        longAdapter.toJson(writer, value.postId)
        // Nullable fields still get their key. Whether a null then appears in the output depends
        // on the writer's serializeNulls setting.
        writer.name("pinned")
        nullableBooleanAdapter.toJson(writer, value.pinned)
        writer.name("is_mine")
        booleanAdapter.toJson(writer, value.isMine)
        writer.name("pinned_at")
        nullableLongAdapter.toJson(writer, value.pinnedAt)
        writer.name("created_at")
        longAdapter.toJson(writer, value.createdAt)
        writer.name("updated_at")
        nullableLongAdapter.toJson(writer, value.updatedAt)
        writer.name("user")
        nullableNetworkShortUserAdapter.toJson(writer, value.user)
        writer.name("liked_by_me")
        booleanAdapter.toJson(writer, value.likedByMe)
        writer.name("state")
        nullableNetworkShortCommentStatsAdapter.toJson(writer, value.state)
        writer.name("mentions")
        nullableListOfNetworkShortCommentMentionAdapter.toJson(writer, value.mentions)
        writer.endObject()
    }

    /**
     * The initial capacity matches the result's length: 21 characters for the prefix, plus 19 for
     * the type name, plus 1 for the parenthesis, which is 41.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(")
        append("NetworkShortComment")
        append(')')
    }
}
