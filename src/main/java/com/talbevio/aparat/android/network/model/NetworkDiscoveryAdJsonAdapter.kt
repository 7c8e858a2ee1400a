/*
 * Converts NetworkDiscoveryAd to and from JSON with Moshi's streaming reader and writer, mapping
 * each of the fourteen wire keys to one constructor parameter. Values go through four child
 * adapters fetched once at construction: one shared by the eleven string fields, and one each for
 * the position type, the ad type and the video id. Reading collects values into locals and builds
 * the object only after the closing brace, so key order in the input does not matter.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkDiscoveryAdJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkDiscoveryAd>() {

    /**
     * The index of each name here is its branch number in fromJson, so "sdate" at index 8 fills
     * date. Inserting or reordering a name means renumbering that when block to match.
     */
    private val options = JsonReader.Options.of(
            "ad_id", "channel_name", "duration", "link_channel", "link_click",
            "link_imp", "link_trueview", "pos_type", "sdate", "thumb", "title",
            "type", "uid", "video_id"
    )
    /**
     * The last argument is only the property name used in error messages; this one adapter serves
     * every string field, not just id.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "id")
    private val nullableNetworkPositionTypeAdapter = moshi.adapter<NetworkDiscoveryAd.NetworkPositionType?>(NetworkDiscoveryAd.NetworkPositionType::class.java, emptySet(), "positionType")
    private val nullableNetworkAdTypeAdapter = moshi.adapter<NetworkDiscoveryAd.NetworkDiscoveryAdType?>(NetworkDiscoveryAd.NetworkDiscoveryAdType::class.java, emptySet(), "type")
    /**
     * javaObjectType asks for the boxed Integer adapter, which accepts a JSON null.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "videoId")

    /**
     * Writes the keys in the same order as options. Whether a null field appears as null or is
     * dropped depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkDiscoveryAd?) {
        // A null ad is rejected instead of written as JSON null; callers that need null output use
        // the nullSafe() wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ad_id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("channel_name")
        nullableStringAdapter.toJson(writer, value_.channelName)
        writer.name("duration")
        nullableStringAdapter.toJson(writer, value_.duration)
        writer.name("link_channel")
        nullableStringAdapter.toJson(writer, value_.channelUrl)
        writer.name("link_click")
        nullableStringAdapter.toJson(writer, value_.clickCallbackUrl)
        writer.name("link_imp")
        nullableStringAdapter.toJson(writer, value_.receivedCallbackUrl)
        writer.name("link_trueview")
        nullableStringAdapter.toJson(writer, value_.userViewCallbackUrl)
        writer.name("pos_type")
        nullableNetworkPositionTypeAdapter.toJson(writer, value_.positionType)
        writer.name("sdate")
        nullableStringAdapter.toJson(writer, value_.date)
        writer.name("thumb")
        nullableStringAdapter.toJson(writer, value_.thumbnailUrl)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("type")
        nullableNetworkAdTypeAdapter.toJson(writer, value_.type)
        writer.name("uid")
        nullableStringAdapter.toJson(writer, value_.uid)
        writer.name("video_id")
        nullableIntAdapter.toJson(writer, value_.videoId)
        writer.endObject()
    }

    /**
     * A key absent from the input leaves its local null, so {"ad_id":"7"} yields id "7" with the
     * other thirteen fields null.
     */
    override fun fromJson(reader: JsonReader): NetworkDiscoveryAd {
        var id: String? = null
        var channelName: String? = null
        var duration: String? = null
        var channelUrl: String? = null
        var clickCallbackUrl: String? = null
        var receivedCallbackUrl: String? = null
        var userViewCallbackUrl: String? = null
        var positionType: NetworkDiscoveryAd.NetworkPositionType? = null
        var date: String? = null
        var thumbnailUrl: String? = null
        var title: String? = null
        var type: NetworkDiscoveryAd.NetworkDiscoveryAdType? = null
        var uid: String? = null
        var videoId: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated within one object is assigned again, so its last occurrence wins.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> channelName = nullableStringAdapter.fromJson(reader)
                2 -> duration = nullableStringAdapter.fromJson(reader)
                3 -> channelUrl = nullableStringAdapter.fromJson(reader)
                4 -> clickCallbackUrl = nullableStringAdapter.fromJson(reader)
                5 -> receivedCallbackUrl = nullableStringAdapter.fromJson(reader)
                6 -> userViewCallbackUrl = nullableStringAdapter.fromJson(reader)
                7 -> positionType = nullableNetworkPositionTypeAdapter.fromJson(reader)
                8 -> date = nullableStringAdapter.fromJson(reader)
                9 -> thumbnailUrl = nullableStringAdapter.fromJson(reader)
                10 -> title = nullableStringAdapter.fromJson(reader)
                11 -> type = nullableNetworkAdTypeAdapter.fromJson(reader)
                12 -> uid = nullableStringAdapter.fromJson(reader)
                13 -> videoId = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped, name and value both, so the reader lands on the
                    // next key instead of failing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return NetworkDiscoveryAd(
                id,
                channelName,
                duration,
                channelUrl,
                clickCallbackUrl,
                receivedCallbackUrl,
                userViewCallbackUrl,
                positionType,
                date,
                thumbnailUrl,
                title,
                type,
                uid,
                videoId
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkDiscoveryAd)"
}
