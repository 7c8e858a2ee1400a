/*
 * Decodes and encodes NetworkList.DataContainer, one section of a list response, whose fourteen
 * keys each map to an optional property. fromJson matches each key through the options table and
 * passes its value to the Moshi adapter for that property's type. It keeps the result in a local
 * and builds the container after the object closes. toJson writes every field back under the same
 * JSON names in table order. Nested values are decoded by their own adapters, so their rules also
 * apply here, such as the required data list of ChannelWrapper and LiveWrapper.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class NetworkList_DataContainerJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkList.DataContainer>() {

    /**
     * Each key's position is the index selectName returns. Reordering this table without
     * renumbering the when branches would put values into the wrong fields. Six keys differ from
     * their property names: output_type, more_type, line_count, link_dsp_ads, link and channels
     * become outputType, moreType, lineCount, linkDisplayAds, moreLink and channelsList.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "output_type",
        "more_type",
        "ads",
        "line_count",
        "button",
        "link_dsp_ads",
        "link",
        "video",
        "videoDashboard",
        "channel",
        "channels",
        "live"
    )

    /**
     * Both id and linkDisplayAds use this adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val nullableNetworkListTitleAdapter:
        JsonAdapter<NetworkList.DataContainer.NetworkListTitle?> =
        moshi.adapter(NetworkList.DataContainer.NetworkListTitle::class.java, emptySet(), "title")

    private val nullableOutputTypeAdapter:
        JsonAdapter<NetworkList.DataContainer.OutputType?> =
        moshi.adapter(NetworkList.DataContainer.OutputType::class.java, emptySet(), "outputType")

    private val nullableMoreTypeAdapter:
        JsonAdapter<NetworkList.DataContainer.MoreType?> =
        moshi.adapter(NetworkList.DataContainer.MoreType::class.java, emptySet(), "moreType")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "ads")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "lineCount")

    private val nullableNetworkButtonAdapter:
        JsonAdapter<NetworkButton?> =
        moshi.adapter(NetworkButton::class.java, emptySet(), "button")

    private val nullableMoreLinkAdapter:
        JsonAdapter<NetworkList.DataContainer.MoreLink?> =
        moshi.adapter(NetworkList.DataContainer.MoreLink::class.java, emptySet(), "moreLink")

    /**
     * Both video and videoDashboard use this adapter, because the two fields have the same type.
     */
    private val nullableNetworkVideoWrapperAdapter: JsonAdapter<NetworkVideoWrapper?> =
        moshi.adapter(NetworkVideoWrapper::class.java, emptySet(), "video")

    /**
     * The "channel" key holds a single NetworkChannelWrapper, while "channels" uses the nested
     * ChannelWrapper type, so the two keys are not interchangeable.
     */
    private val nullableNetworkChannelWrapperAdapter: JsonAdapter<NetworkChannelWrapper?> =
        moshi.adapter(NetworkChannelWrapper::class.java, emptySet(), "channel")

    private val nullableChannelWrapperAdapter:
        JsonAdapter<NetworkList.DataContainer.ChannelWrapper?> =
        moshi.adapter(
            NetworkList.DataContainer.ChannelWrapper::class.java,
            emptySet(),
            "channelsList"
        )

    private val nullableLiveWrapperAdapter:
        JsonAdapter<NetworkList.DataContainer.LiveWrapper?> =
        moshi.adapter(NetworkList.DataContainer.LiveWrapper::class.java, emptySet(), "live")

    override fun toString(): String = "GeneratedJsonAdapter(NetworkList.DataContainer)"

    override fun fromJson(reader: JsonReader): NetworkList.DataContainer {
        var id: String? = null
        var title: NetworkList.DataContainer.NetworkListTitle? = null
        var outputType: NetworkList.DataContainer.OutputType? = null
        var moreType: NetworkList.DataContainer.MoreType? = null
        var ads: Boolean? = null
        var lineCount: Int? = null
        var button: NetworkButton? = null
        var linkDisplayAds: String? = null
        var moreLink: NetworkList.DataContainer.MoreLink? = null
        var video: NetworkVideoWrapper? = null
        var videoDashboard: NetworkVideoWrapper? = null
        var channel: NetworkChannelWrapper? = null
        var channelsList: NetworkList.DataContainer.ChannelWrapper? = null
        var live: NetworkList.DataContainer.LiveWrapper? = null
        reader.beginObject()
        // Example: {"id":"7","channels":{"data":[]},"extra":1} sets id to "7" and decodes
        // channelsList through the ChannelWrapper adapter. It skips "extra" and leaves the other
        // twelve fields null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> title = nullableNetworkListTitleAdapter.fromJson(reader)
                2 -> outputType = nullableOutputTypeAdapter.fromJson(reader)
                3 -> moreType = nullableMoreTypeAdapter.fromJson(reader)
                4 -> ads = nullableBooleanAdapter.fromJson(reader)
                5 -> lineCount = nullableIntAdapter.fromJson(reader)
                6 -> button = nullableNetworkButtonAdapter.fromJson(reader)
                7 -> linkDisplayAds = nullableStringAdapter.fromJson(reader)
                8 -> moreLink = nullableMoreLinkAdapter.fromJson(reader)
                9 -> video = nullableNetworkVideoWrapperAdapter.fromJson(reader)
                10 -> videoDashboard = nullableNetworkVideoWrapperAdapter.fromJson(reader)
                11 -> channel = nullableNetworkChannelWrapperAdapter.fromJson(reader)
                // A nested adapter can throw, for example on a "channels" object without data.
                // That exception is not caught here, so it stops decoding of the whole container.
                12 -> channelsList = nullableChannelWrapperAdapter.fromJson(reader)
                13 -> live = nullableLiveWrapperAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closing the object after the loop puts the reader just past this container, so the
        // parent's reader can continue with the next value.
        reader.endObject()
        return NetworkList.DataContainer(
            id = id,
            title = title,
            outputType = outputType,
            moreType = moreType,
            ads = ads,
            lineCount = lineCount,
            button = button,
            linkDisplayAds = linkDisplayAds,
            moreLink = moreLink,
            video = video,
            videoDashboard = videoDashboard,
            channel = channel,
            channelsList = channelsList,
            live = live
        )
    }

    /**
     * A null container is rejected with NullPointerException. A caller that holds a nullable value
     * must use this adapter's nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkList.DataContainer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All fourteen names are written, including the mapped names such as "link" and
        // "channels", so the output decodes again through fromJson.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("title")
        nullableNetworkListTitleAdapter.toJson(writer, value_.title)
        writer.name("output_type")
        nullableOutputTypeAdapter.toJson(writer, value_.outputType)
        writer.name("more_type")
        nullableMoreTypeAdapter.toJson(writer, value_.moreType)
        writer.name("ads")
        nullableBooleanAdapter.toJson(writer, value_.ads)
        writer.name("line_count")
        nullableIntAdapter.toJson(writer, value_.lineCount)
        writer.name("button")
        nullableNetworkButtonAdapter.toJson(writer, value_.button)
        writer.name("link_dsp_ads")
        nullableStringAdapter.toJson(writer, value_.linkDisplayAds)
        writer.name("link")
        nullableMoreLinkAdapter.toJson(writer, value_.moreLink)
        writer.name("video")
        nullableNetworkVideoWrapperAdapter.toJson(writer, value_.video)
        writer.name("videoDashboard")
        nullableNetworkVideoWrapperAdapter.toJson(writer, value_.videoDashboard)
        writer.name("channel")
        nullableNetworkChannelWrapperAdapter.toJson(writer, value_.channel)
        writer.name("channels")
        nullableChannelWrapperAdapter.toJson(writer, value_.channelsList)
        writer.name("live")
        nullableLiveWrapperAdapter.toJson(writer, value_.live)
        writer.endObject()
    }
}
