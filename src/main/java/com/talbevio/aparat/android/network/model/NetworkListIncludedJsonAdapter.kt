/*
 * Converts NetworkListIncluded to and from JSON through Moshi's streaming reader and writer. Each
 * property is handed to a child adapter that is fetched from the Moshi instance once, at
 * construction. fromJson matches keys by position against a fixed options table, collects the
 * values in locals and builds the object after the closing brace. toJson writes the four keys back
 * in a fixed order. The options order and the when branch numbers must stay in step, or values
 * would silently land in the wrong property.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkListIncludedJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkListIncluded>() {
    /**
     * selectName returns the index in this list: "attributes" yields 2, and a key that is not
     * listed yields -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "id", "attributes", "relationships")
    /**
     * One string adapter serves both type and id.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "type"
        )
    private val nullableChannelAttributesAdapter:
        JsonAdapter<NetworkCategory.ChannelAttributes?> =
        moshi.adapter(
            NetworkCategory.ChannelAttributes::class.java,
            emptySet(), "attributes"
        )
    private val nullableRelationshipsAdapter: JsonAdapter<NetworkListIncluded.Relationships?> =
        moshi.adapter(
            NetworkListIncluded.Relationships::class.java, emptySet(),
            "relationships"
        )

    override fun fromJson(reader: JsonReader): NetworkListIncluded {
        // The locals start as null, so a missing key leaves its property null. A key that repeats
        // in the same object overwrites the earlier value.
        var type: String? = null
        var id: String? = null
        var attributes: NetworkCategory.ChannelAttributes? = null
        var relationships: NetworkListIncluded.Relationships? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName consumes the name only when it matches. On -1 the name is still pending,
            // which is why that branch calls skipName before skipValue.
            when (reader.selectName(options)) {
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    id = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    attributes = nullableChannelAttributesAdapter.fromJson(reader)
                }
                3 -> {
                    relationships = nullableRelationshipsAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown key: skip its name and value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkListIncluded(
            type = type,
            id = id,
            attributes = attributes,
            relationships = relationships
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkListIncluded?) {
        // A null root value is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are still passed to the child adapters. Whether their names appear in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("attributes")
        nullableChannelAttributesAdapter.toJson(writer, value.attributes)
        writer.name("relationships")
        nullableRelationshipsAdapter.toJson(writer, value.relationships)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkListIncluded)"
}
