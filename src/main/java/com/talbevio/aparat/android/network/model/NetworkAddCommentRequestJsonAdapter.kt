/*
 * Serializes NetworkAddCommentRequest to a JSON object with keys "text", "recommendation_source"
 * and "mention", and parses the same shape back. All three properties are required. Each is
 * collected into a nullable local while keys arrive in any order. A JSON null is rejected as soon
 * as it is read, and any key still missing when the object closes raises an error naming both the
 * Kotlin property and its JSON name. The two strings share one String adapter; the list uses a
 * parameterized List adapter.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class NetworkAddCommentRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<NetworkAddCommentRequest>() {
    /**
     * The order here fixes the selectName indices (0 text, 1 recommendation_source, 2 mention), so
     * inserting a name means renumbering the when branches.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("text", "recommendation_source", "mention")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "text")

    private val listOfNetworkShortCommentMentionAdapter:
            JsonAdapter<List<NetworkShortCommentMention>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
                NetworkShortCommentMention::class.java), emptySet(), "mention")

    public override fun fromJson(reader: JsonReader): NetworkAddCommentRequest {
        var text: String? = null
        var recommendationSource: String? = null
        var mention: List<NetworkShortCommentMention>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                1 -> recommendationSource = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recommendationSource", "recommendation_source", reader)
                2 -> mention = listOfNetworkShortCommentMentionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mention", "mention", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"text":"hi","mention":[]} passes the text check, then leaves
        // recommendationSource null, so the second missingProperty throws.
        return NetworkAddCommentRequest(
            text = text ?: throw Util.missingProperty("text", "text", reader),
            recommendationSource = recommendationSource ?: throw Util.missingProperty("recommendationSource", "recommendation_source", reader),
            mention = mention ?: throw Util.missingProperty("mention", "mention", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: NetworkAddCommentRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("recommendation_source")
        stringAdapter.toJson(writer, value_.recommendationSource)
        writer.name("mention")
        listOfNetworkShortCommentMentionAdapter.toJson(writer, value_.mention)
        writer.endObject()
    }

    public override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("NetworkAddCommentRequest")
                .append(')')
    }
}
