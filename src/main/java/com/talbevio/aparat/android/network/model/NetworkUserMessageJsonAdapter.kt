/*
 * Converts between JSON objects and NetworkUserMessage through Moshi. The "date" field is handled
 * by Moshi's String adapter, and "user" is passed to the adapter Moshi supplies for
 * NetworkShortUser. fromJson streams the object's fields, keeps the two it knows and skips the
 * rest. It builds the message only after both fields have been seen. toJson writes both fields in
 * a fixed order and rejects a null message.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkUserMessageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkUserMessage>() {

    /**
     * The option indices match the when branches below: 0 is "date" and 1 is "user".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "user")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "date",
    )

    private val networkShortUserAdapter: JsonAdapter<NetworkShortUser> = moshi.adapter(
        NetworkShortUser::class.java,
        emptySet(),
        "user",
    )

    override fun fromJson(reader: JsonReader): NetworkUserMessage {
        reader.beginObject()

        var date: String? = null
        var user: NetworkShortUser? = null

        // If a key appears twice, the later value wins, because each branch overwrites its
        // variable.
        while (reader.hasNext()) {
            // selectName returns -1 for names outside options, so the unknown name and its value
            // are both skipped to keep the reader aligned.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null fails here at once. A field that is absent is caught
                    // only after the loop.
                    date = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "date",
                            "date",
                            reader,
                        )
                }

                1 -> {
                    user = networkShortUserAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "user",
                            "user",
                            reader,
                        )
                }
            }
        }

        reader.endObject()

        // A missing field throws missingProperty, so {"date":"x"} fails on user.
        return NetworkUserMessage(
            date = date ?: throw Util.missingProperty(
                "date",
                "date",
                reader,
            ),
            user = user ?: throw Util.missingProperty(
                "user",
                "user",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkUserMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("date")
        stringAdapter.toJson(
            writer,
            value.date,
        )

        writer.name("user")
        networkShortUserAdapter.toJson(
            writer,
            value.user,
        )

        writer.endObject()
    }

    /**
     * Capacity 40 only presizes the builder; the result is always
     * "GeneratedJsonAdapter(NetworkUserMessage)".
     */
    override fun toString(): String = buildString(capacity = 40) {
        append("GeneratedJsonAdapter(")
        append("NetworkUserMessage")
        append(')')
    }
}
