/*
 * Reads and writes NetworkDiscoveryAdTrackerResponse with Moshi's streaming API, sending both
 * fields through one nullable string adapter. Missing or null keys yield null fields rather than
 * errors.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkDiscoveryAdTrackerResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkDiscoveryAdTrackerResponse>() {

    /**
     * Index 0 is "id" and 1 is "status", matching the branch numbers in fromJson.
     */
    private val options = JsonReader.Options.of("id", "status")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): NetworkDiscoveryAdTrackerResponse {
        var id: String? = null
        var status: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> status = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognised keys are skipped with their values, so {"id":"a","code":3}
                    // reads as id "a" and status null.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return NetworkDiscoveryAdTrackerResponse(
                id,
                status
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkDiscoveryAdTrackerResponse)"

    override fun toJson(writer: JsonWriter, value_: NetworkDiscoveryAdTrackerResponse?) {
        // Only a non-null response can be written; wrap the adapter with nullSafe() to emit a JSON
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
