/*
 * Reads and writes NetworkList.DataContainer.LiveWrapper, whose only key, "data", carries a
 * required list of NetworkListLive. fromJson skips every other key but will not build the wrapper
 * without that list. toJson always writes the list under "data".
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class NetworkList_DataContainer_LiveWrapperJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkList.DataContainer.LiveWrapper>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * The parameterized List<NetworkListLive> type makes Moshi return a collection adapter, which
     * uses the adapter for NetworkListLive on each array element.
     */
    private val listOfNetworkListLiveAdapter: JsonAdapter<List<NetworkListLive>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, NetworkListLive::class.java),
            emptySet(),
            "data"
        )

    override fun toString(): String =
        "GeneratedJsonAdapter(NetworkList.DataContainer.LiveWrapper)"

    override fun fromJson(reader: JsonReader): NetworkList.DataContainer.LiveWrapper {
        var data: List<NetworkListLive>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null fails immediately with unexpectedNull, while [] is valid
                    // and gives an empty list. If the key is repeated, the last list wins.
                    data = listOfNetworkListLiveAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "data_",
                        "data",
                        reader
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkList.DataContainer.LiveWrapper(
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkList.DataContainer.LiveWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfNetworkListLiveAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
