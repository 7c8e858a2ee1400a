/*
 * Converts MultiNetworkShortPosts to and from a JSON object with one required key, "posts",
 * holding an array of NetworkShort. The list adapter is requested from Moshi for
 * List<NetworkShort>, so each element is handled by whatever adapter Moshi supplies for
 * NetworkShort.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MultiNetworkShortPostsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MultiNetworkShortPosts>() {

    private val options: JsonReader.Options = JsonReader.Options.of("posts")

    /**
     * Types.newParameterizedType builds the List<NetworkShort> type, so Moshi returns a list
     * adapter for that element type rather than for a raw List.
     */
    private val listOfNetworkShortAdapter = moshi.adapter<List<NetworkShort>>(Types.newParameterizedType(List::class.java,
        NetworkShort::class.java), emptySet(), "posts")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("MultiNetworkShortPosts").append(')')
    }

    override fun toJson(writer: JsonWriter, value_: MultiNetworkShortPosts?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("posts")
        listOfNetworkShortAdapter.toJson(writer, value_.posts)
        writer.endObject()
    }

    /**
     * An empty array yields an empty list and is accepted. Only a JSON null (unexpectedNull) or a
     * missing "posts" key (missingProperty) fail here, and an error inside any element propagates
     * out of the list adapter.
     */
    override fun fromJson(reader: JsonReader): MultiNetworkShortPosts {
        var posts: List<NetworkShort>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    posts = listOfNetworkShortAdapter.fromJson(reader)
                    if (posts == null) {
                        throw Util.unexpectedNull("posts", "posts", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MultiNetworkShortPosts(
            posts = posts ?: throw Util.missingProperty("posts", "posts", reader)
        )
    }
}
