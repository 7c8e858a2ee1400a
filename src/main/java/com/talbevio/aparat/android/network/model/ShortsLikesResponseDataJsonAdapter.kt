/*
 * Decodes and encodes the likes response object, which holds one required post and an optional
 * users list. Each value is delegated to an adapter taken from Moshi when this adapter is built.
 * fromJson scans keys in any order and holds values in locals until the end, so that a missing
 * post can be reported. toJson writes post and then users.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [ShortsLikesResponseData].
 */
internal class ShortsLikesResponseDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<ShortsLikesResponseData>() {
    /**
     * Index 0 maps to post and index 1 to users in fromJson's when; the two must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("post", "users")

    private val shortsLikesPostDataAdapter: JsonAdapter<ShortsLikesPostData> =
        moshi.adapter(
            ShortsLikesPostData::class.java,
            emptySet(),
            "post",
        )

    /**
     * Each list element is decoded by the adapter Moshi supplies for ShortsLikesUserData, so an
     * exception from any one user entry propagates and fails the whole response.
     */
    private val nullableListOfShortsLikesUserDataAdapter: JsonAdapter<List<ShortsLikesUserData>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ShortsLikesUserData::class.java,
            ),
            emptySet(),
            "users",
        )

    /**
     * Capacity 45 is 21 characters for "GeneratedJsonAdapter(", 23 for the class name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String =
        buildString(45) {
            append("GeneratedJsonAdapter(").append("ShortsLikesResponseData").append(')')
        }

    override fun fromJson(reader: JsonReader): ShortsLikesResponseData {
        var post: ShortsLikesPostData? = null
        var users: List<ShortsLikesUserData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    post =
                        shortsLikesPostDataAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "post",
                                "post",
                                reader,
                            )

                // users is never required: an absent key and a JSON null both leave it null, which
                // stays distinct from an empty list [].
                1 -> users = nullableListOfShortsLikesUserDataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // post is checked only after endObject, so an object like {"users": []} is read in full
        // and then fails with missingProperty.
        return ShortsLikesResponseData(
            post = post ?: throw Util.missingProperty("post", "post", reader),
            users = users,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ShortsLikesResponseData?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.",
            )
        }
        writer.beginObject()
        writer.name("post")
        shortsLikesPostDataAdapter.toJson(writer, value_.post)
        writer.name("users")
        nullableListOfShortsLikesUserDataAdapter.toJson(writer, value_.users)
        writer.endObject()
    }
}
