/*
 * Converts NetworkList.DataContainer.MoreLink, the block of paging links in a list section, to and
 * from JSON. fromJson reads up to six optional keys, five strings and one boolean, into locals and
 * builds MoreLink from them. toJson writes all six back under their JSON names in the same order.
 * Missing or unknown keys never cause an error.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class NetworkList_DataContainer_MoreLinkJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkList.DataContainer.MoreLink>() {

    /**
     * The order must match the branches in fromJson. "more_records" fills hasMoreRecords and
     * "prev" fills previous; the other keys keep their names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "showAll",
        "next",
        "more_records",
        "prev",
        "first",
        "self"
    )

    /**
     * All five string fields use this adapter: showAll, next, previous, first and self.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "showAll")

    /**
     * Only more_records uses this adapter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasMoreRecords")

    override fun toString(): String =
        "GeneratedJsonAdapter(NetworkList.DataContainer.MoreLink)"

    override fun fromJson(reader: JsonReader): NetworkList.DataContainer.MoreLink {
        var showAll: String? = null
        var next: String? = null
        var hasMoreRecords: Boolean? = null
        var previous: String? = null
        var first: String? = null
        var self: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"next":"p2","more_records":true,"page":3} sets next and hasMoreRecords and
            // skips "page". The other four fields stay null.
            when (reader.selectName(options)) {
                0 -> showAll = nullableStringAdapter.fromJson(reader)
                1 -> next = nullableStringAdapter.fromJson(reader)
                2 -> hasMoreRecords = nullableBooleanAdapter.fromJson(reader)
                3 -> previous = nullableStringAdapter.fromJson(reader)
                4 -> first = nullableStringAdapter.fromJson(reader)
                5 -> self = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkList.DataContainer.MoreLink(
            showAll = showAll,
            next = next,
            hasMoreRecords = hasMoreRecords,
            previous = previous,
            first = first,
            self = self
        )
    }

    /**
     * The names written are "prev" and "more_records", not the property names, so the output
     * decodes again through fromJson. A null MoreLink is rejected.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkList.DataContainer.MoreLink?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("showAll")
        nullableStringAdapter.toJson(writer, value_.showAll)
        writer.name("next")
        nullableStringAdapter.toJson(writer, value_.next)
        writer.name("more_records")
        nullableBooleanAdapter.toJson(writer, value_.hasMoreRecords)
        writer.name("prev")
        nullableStringAdapter.toJson(writer, value_.previous)
        writer.name("first")
        nullableStringAdapter.toJson(writer, value_.first)
        writer.name("self")
        nullableStringAdapter.toJson(writer, value_.self)
        writer.endObject()
    }
}
