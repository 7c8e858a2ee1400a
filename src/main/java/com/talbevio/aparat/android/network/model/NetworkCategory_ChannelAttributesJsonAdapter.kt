/*
 * Maps the channel attributes object, whose six keys are all optional strings. One nullable string
 * adapter serves every field. fromJson fills six locals by Options index and ignores unknown keys,
 * and toJson writes all six names in a fixed order. Since nothing is required, an empty object {}
 * yields attributes with every field null.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkCategory_ChannelAttributesJsonAdapter(moshi: Moshi) :
        JsonAdapter<NetworkCategory.ChannelAttributes>() {
    /**
     * Positions 0 to 5 here must match the when branches. Reordering this list without changing
     * them would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "link", "videoCnt",
            "imgSrc", "patternBgColor", "patternBgSrc")

    /**
     * Reused for all six fields; "name" only labels error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("NetworkCategory.ChannelAttributes").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkCategory.ChannelAttributes {
        var name: String? = null
        var link: String? = null
        var videoCnt: String? = null
        var imgSrc: String? = null
        var patternBgColor: String? = null
        var patternBgSrc: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A duplicate key overwrites the earlier value for that field.
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> link = nullableStringAdapter.fromJson(reader)
                2 -> videoCnt = nullableStringAdapter.fromJson(reader)
                3 -> imgSrc = nullableStringAdapter.fromJson(reader)
                4 -> patternBgColor = nullableStringAdapter.fromJson(reader)
                5 -> patternBgSrc = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Values pass through exactly as read, so callers cannot tell an absent key from an
        // explicit null.
        return NetworkCategory.ChannelAttributes(
                name = name,
                link = link,
                videoCnt = videoCnt,
                imgSrc = imgSrc,
                patternBgColor = patternBgColor,
                patternBgSrc = patternBgSrc
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkCategory.ChannelAttributes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; the writer's serializeNulls setting
        // decides whether null pairs appear.
        return writer.run {
            beginObject()
            name("name")
            nullableStringAdapter.toJson(this, value_.name)
            name("link")
            nullableStringAdapter.toJson(this, value_.link)
            name("videoCnt")
            nullableStringAdapter.toJson(this, value_.videoCnt)
            name("imgSrc")
            nullableStringAdapter.toJson(this, value_.imgSrc)
            name("patternBgColor")
            nullableStringAdapter.toJson(this, value_.patternBgColor)
            name("patternBgSrc")
            nullableStringAdapter.toJson(this, value_.patternBgSrc)
            endObject()
        }
    }
}
