/*
 * Converts a liked short's post object between JSON and ShortsLikesPostData using Moshi's
 * streaming reader and writer. fromJson puts each recognised key into a local nullable variable,
 * matching keys by their index in options. It builds the object only after endObject, so keys may
 * arrive in any order. toJson writes the six keys back in one fixed order. The child adapters are
 * looked up from the given Moshi once, when this adapter is built, and are reused for every call;
 * id, created_at, cover and comment_policy must be present and non-null, while hashtags and
 * description may be absent or null.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [ShortsLikesPostData].
 */
internal class ShortsLikesPostDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<ShortsLikesPostData>() {
    /**
     * The position of each name here is the number selectName returns for it, so the when branches
     * in fromJson depend on this exact order; inserting or reordering a name without renumbering
     * the branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "created_at",
            "cover",
            "hashtags",
            "description",
            "comment_policy",
        )

    /**
     * One Long adapter serves both id and created_at; the "id" argument is only the field name
     * Moshi uses to label a failed lookup.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val networkShortCoverAdapter: JsonAdapter<NetworkShortCover> =
        moshi.adapter(
            NetworkShortCover::class.java,
            emptySet(),
            "cover",
        )

    /**
     * Built from the parameterized type List<String> so each element is read as a string; a null
     * result leaves hashtags null.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "hashtags",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "description",
        )

    /**
     * Declared non-null only on the Kotlin side; the ?: throw in fromJson is what rejects a JSON
     * null for comment_policy.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "commentPolicy",
        )

    /**
     * Capacity 41 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 19
     * for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(").append("ShortsLikesPostData").append(')')
        }

    /**
     * Every field starts as null so that, after the loop, null means the key never appeared; a key
     * given twice keeps its last value, because each match simply overwrites the variable.
     */
    override fun fromJson(reader: JsonReader): ShortsLikesPostData {
        var id: Long? = null
        var createdAt: Long? = null
        var cover: NetworkShortCover? = null
        var hashtags: List<String>? = null
        var description: String? = null
        var commentPolicy: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required field fails at once with unexpectedNull, which names
                // both the Kotlin property and the JSON key and takes the reader for its path.
                0 ->
                    id =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "id",
                                "id",
                                reader,
                            )

                1 ->
                    createdAt =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "createdAt",
                                "created_at",
                                reader,
                            )

                2 ->
                    cover =
                        networkShortCoverAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "cover",
                                "cover",
                                reader,
                            )

                // Optional fields take whatever the nullable adapter returns, so an explicit null
                // and a missing key both end up as null.
                3 -> hashtags = nullableListOfStringAdapter.fromJson(reader)
                4 -> description = nullableStringAdapter.fromJson(reader)
                5 ->
                    commentPolicy =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "commentPolicy",
                                "comment_policy",
                                reader,
                            )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume an unmatched name, so skipName must run before
                    // skipValue; for example, an extra "views" key is dropped together with its
                    // value, including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are only detected here, after the whole object has been read, and
        // the first one found in argument order is reported: id, then created_at, cover and
        // comment_policy.
        return ShortsLikesPostData(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
            cover = cover ?: throw Util.missingProperty("cover", "cover", reader),
            hashtags = hashtags,
            description = description,
            commentPolicy =
                commentPolicy
                    ?: throw Util.missingProperty(
                        "commentPolicy",
                        "comment_policy",
                        reader,
                    ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ShortsLikesPostData?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.",
            )
        }
        // Keys are written in a fixed order whatever the input order was; a null hashtags or
        // description is handed to its adapter as null, and whether that gives a JSON null or
        // drops the key depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("created_at")
        longAdapter.toJson(writer, value_.createdAt)
        writer.name("cover")
        networkShortCoverAdapter.toJson(writer, value_.cover)
        writer.name("hashtags")
        nullableListOfStringAdapter.toJson(writer, value_.hashtags)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("comment_policy")
        stringAdapter.toJson(writer, value_.commentPolicy)
        writer.endObject()
    }
}
