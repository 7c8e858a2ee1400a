/*
 * Converts NetworkComment to and from JSON by passing the links object to the Link adapter and the
 * data array to a list adapter of CommentContainer. Both adapters are fetched from Moshi at
 * construction. Unknown keys are skipped on read, and on write both keys are emitted in order.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkCommentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkComment>() {

    private val options = JsonReader.Options.of("links", "data")
    private val nullableLinkAdapter = moshi.adapter<NetworkComment.Link?>(NetworkComment.Link::class.java, emptySet(), "link")
    /**
     * Types.newParameterizedType builds the List<CommentContainer> type, so Moshi returns a list
     * adapter that reads each array element with the element's own adapter.
     */
    private val nullableListOfCommentContainerAdapter = moshi.adapter<List<NetworkComment.CommentContainer>?>(Types.newParameterizedType(
        List::class.java, NetworkComment.CommentContainer::class.java), emptySet(), "commentContainer")

    override fun fromJson(reader: JsonReader): NetworkComment {
        var link: NetworkComment.Link? = null
        var commentContainer: List<NetworkComment.CommentContainer>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 of options is links and 1 is data. Unknown keys are skipped, and missing
            // ones leave link or commentContainer null.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> link = nullableLinkAdapter.fromJson(reader)
                1 -> commentContainer = nullableListOfCommentContainerAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return NetworkComment(link, commentContainer)
    }

    override fun toJson(writer: JsonWriter, value: NetworkComment?) {
        // Null input is refused rather than written as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("links"); nullableLinkAdapter.toJson(writer, value.link)
        writer.name("data"); nullableListOfCommentContainerAdapter.toJson(writer, value.commentContainer)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkComment)"
}
