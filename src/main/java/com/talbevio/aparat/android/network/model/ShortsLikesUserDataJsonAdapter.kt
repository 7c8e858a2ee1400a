/*
 * Maps one liker entry, made of a user object and a date string, to and from ShortsLikesUserData.
 * Both keys are required: a JSON null fails while its value is read, and an absent key fails after
 * the closing brace. Unknown keys are skipped, and output always writes user before date.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [ShortsLikesUserData].
 */
internal class ShortsLikesUserDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<ShortsLikesUserData>() {
    /**
     * selectName returns 0 for "user" and 1 for "date", matching the when branches below; the
     * order here must not change on its own.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user", "date")

    private val networkShortUserAdapter: JsonAdapter<NetworkShortUser> =
        moshi.adapter(
            NetworkShortUser::class.java,
            emptySet(),
            "user",
        )

    /**
     * The date stays a plain string: nothing here parses it or checks its format, so any string
     * value is accepted.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "date",
        )

    /**
     * Capacity 41 is 21 characters for "GeneratedJsonAdapter(", 19 for the class name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(").append("ShortsLikesUserData").append(')')
        }

    /**
     * Example: {"date": "x", "extra": 1} skips extra, stores date, and after endObject throws
     * missingProperty for user.
     */
    override fun fromJson(reader: JsonReader): ShortsLikesUserData {
        var user: NetworkShortUser? = null
        var date: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    user =
                        networkShortUserAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "user",
                                "user",
                                reader,
                            )

                1 ->
                    date =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "date",
                                "date",
                                reader,
                            )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // user is checked before date, so when both are missing only user is reported.
        return ShortsLikesUserData(
            user = user ?: throw Util.missingProperty("user", "user", reader),
            date = date ?: throw Util.missingProperty("date", "date", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ShortsLikesUserData?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.",
            )
        }
        writer.beginObject()
        writer.name("user")
        networkShortUserAdapter.toJson(writer, value_.user)
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.endObject()
    }
}
