/*
 * Converts NetworkListVideo to and from JSON with Moshi, key by key. Because NetworkListVideo is
 * annotated with generateAdapter, Moshi looks up a class with this name in the same package and
 * builds it with its Moshi instance, so the key list here must stay in step with the @Json names
 * on the model. The constructor fetches one delegate adapter per property type up front. fromJson
 * fills locals in a single pass over the object and builds the model at the end, and toJson writes
 * every property back in the same key order.
 */
package com.talbevio.aparat.android.network.model

import com.talbevio.aparat.android.network.model.NetworkListVideo.Watch
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkListVideoJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkListVideo>() {
    /**
     * selectName returns a key's position in this list, so the order here fixes the numbers in
     * fromJson's when: inserting, moving or removing a key shifts every later branch. Matching is
     * exact and case-sensitive, so Channel must keep its capital C.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "description",
        "uid",
        "sender_name",
        "userid",
        "profilePhoto",
        "small_poster",
        "big_poster",
        "visit_cnt",
        "duration",
        "sdate",
        "date_exact",
        "watch",
        "isNew",
        "Channel",
        "isHidden",
        "username",
        "official",
        "process",
        "hls_link",
        "preview_src",
        "delete_url")
    /**
     * One String adapter serves every string field; the title argument only labels the lookup in
     * Moshi error messages and does not limit which fields use it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title")
    private val nullableWatchAdapter: JsonAdapter<Watch?> = moshi.adapter(
        Watch::class.java,
        emptySet(),
        "watchTime"
    )
    /**
     * javaObjectType requests java.lang.Boolean instead of the primitive boolean, so the adapter's
     * result type can hold null; the same instance reads both isNew and isHidden.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isNew"
    )
    private val nullableNetworkChannelWrapperAdapter: JsonAdapter<NetworkChannelWrapper?> = moshi.adapter(NetworkChannelWrapper::class.java, emptySet(), "networkChannelWrapper")
    private val nullableOfficialChannelAdapter: JsonAdapter<NetworkListVideo.YesNo?> = moshi.adapter(
        NetworkListVideo.YesNo::class.java,
        emptySet(),
        "officialChannel"
    )
    /**
     * The same applies to process: with Moshi's built-in enum adapter, a string other than the
     * four VideoProcessState names raises an error instead of yielding null.
     */
    private val nullableVideoProcessAdapter: JsonAdapter<NetworkListVideo.VideoProcessState?> = moshi.adapter(NetworkListVideo.VideoProcessState::class.java,
        emptySet(),
        "videoProcess"
    )

    /**
     * Every local starts as null, so a key missing from the payload leaves that property null, and
     * a key that appears twice keeps the value read last.
     */
    override fun fromJson(reader: JsonReader): NetworkListVideo {
        @Suppress("LocalVariableName")
        var _reader = reader
        _reader.beginObject()
        var title: String? = null
        var description: String? = null
        var uid: String? = null
        var senderName: String? = null
        var userId: String? = null
        var profilePhoto: String? = null
        var small: String? = null
        var big: String? = null
        var visitCount: String? = null
        var duration: String? = null
        var date: String? = null
        var exactDate: String? = null
        var watchTime: Watch? = null
        var isNew: Boolean? = null
        var channelWrapper: NetworkChannelWrapper? = null
        var isNotPublished: Boolean? = null
        var username: String? = null
        var officialChannel: NetworkListVideo.YesNo? = null
        var videoProcess: NetworkListVideo.VideoProcessState? = null
        var hls: String? = null
        var preview: String? = null
        var deleteUrl: String? = null
        while (_reader.hasNext()) {
            // selectName consumes the name only when it matches an entry in options; on -1 the
            // name is still pending, which is why the unknown branch calls skipName before
            // skipValue.
            when (_reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(_reader)
                1 -> description = nullableStringAdapter.fromJson(_reader)
                2 -> uid = nullableStringAdapter.fromJson(_reader)
                3 -> senderName = nullableStringAdapter.fromJson(_reader)
                4 -> userId = nullableStringAdapter.fromJson(_reader)
                5 -> profilePhoto = nullableStringAdapter.fromJson(_reader)
                6 -> small = nullableStringAdapter.fromJson(_reader)
                7 -> big = nullableStringAdapter.fromJson(_reader)
                8 -> visitCount = nullableStringAdapter.fromJson(_reader)
                9 -> duration = nullableStringAdapter.fromJson(_reader)
                10 -> date = nullableStringAdapter.fromJson(_reader)
                11 -> exactDate = nullableStringAdapter.fromJson(_reader)
                12 -> watchTime = nullableWatchAdapter.fromJson(_reader)
                13 -> isNew = nullableBooleanAdapter.fromJson(_reader)
                14 -> channelWrapper = nullableNetworkChannelWrapperAdapter.fromJson(_reader)
                15 -> isNotPublished = nullableBooleanAdapter.fromJson(_reader)
                16 -> username = nullableStringAdapter.fromJson(_reader)
                17 -> officialChannel = nullableOfficialChannelAdapter.fromJson(_reader)
                18 -> videoProcess = nullableVideoProcessAdapter.fromJson(_reader)
                19 -> hls = nullableStringAdapter.fromJson(_reader)
                20 -> preview = nullableStringAdapter.fromJson(_reader)
                21 -> deleteUrl = nullableStringAdapter.fromJson(_reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    // skipValue discards the whole value, nested objects and arrays included, so
                    // an unknown key with a structured value leaves the reader positioned at the
                    // next member.
                    _reader.skipValue()
                }
            }
        }
        // Reached only after hasNext returns false, so every member has been consumed and
        // endObject can close the object.
        _reader.endObject()
        return NetworkListVideo(
            title = title,
            description = description,
            uid = uid,
            senderName = senderName,
            userId = userId,
            profilePhoto = profilePhoto,
            small = small,
            big = big,
            visitCount = visitCount,
            duration = duration,
            date = date,
            exactDate = exactDate,
            watchTime = watchTime,
            isNew = isNew,
            networkChannelWrapper = channelWrapper,
            isNotPublished = isNotPublished,
            username = username,
            officialChannel = officialChannel,
            videoProcess = videoProcess,
            hls = hls,
            preview = preview,
            deleteUrl = deleteUrl
        )
    }

    /**
     * Writes all 22 keys in the same order as options, including those whose value is null;
     * Moshi's JsonWriter drops a null member unless serializeNulls is enabled on the writer.
     */
    override fun toJson(
        writer: JsonWriter,
        value: NetworkListVideo?) {
        // Null is rejected rather than written as JSON null; a nullSafe() wrapper handles null
        // itself before delegating here, so callers that must pass null need that wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("uid")
        nullableStringAdapter.toJson(writer, value.uid)
        writer.name("sender_name")
        nullableStringAdapter.toJson(writer, value.senderName)
        writer.name("userid")
        nullableStringAdapter.toJson(writer, value.userId)
        writer.name("profilePhoto")
        nullableStringAdapter.toJson(writer, value.profilePhoto)
        writer.name("small_poster")
        nullableStringAdapter.toJson(writer, value.small)
        writer.name("big_poster")
        nullableStringAdapter.toJson(writer, value.big)
        writer.name("visit_cnt")
        nullableStringAdapter.toJson(writer, value.visitCount)
        writer.name("duration")
        nullableStringAdapter.toJson(writer, value.duration)
        writer.name("sdate")
        nullableStringAdapter.toJson(writer, value.date)
        writer.name("date_exact")
        nullableStringAdapter.toJson(writer, value.exactDate)
        writer.name("watch")
        nullableWatchAdapter.toJson(writer, value.watchTime)
        writer.name("isNew")
        nullableBooleanAdapter.toJson(writer, value.isNew)
        writer.name("Channel")
        nullableNetworkChannelWrapperAdapter.toJson(writer, value.networkChannelWrapper)
        // isNotPublished goes back out under isHidden, so reading and then writing keeps the
        // payload's key name.
        writer.name("isHidden")
        nullableBooleanAdapter.toJson(writer, value.isNotPublished)
        writer.name("username")
        nullableStringAdapter.toJson(writer, value.username)
        writer.name("official")
        nullableOfficialChannelAdapter.toJson(writer, value.officialChannel)
        writer.name("process")
        nullableVideoProcessAdapter.toJson(writer, value.videoProcess)
        writer.name("hls_link")
        nullableStringAdapter.toJson(writer, value.hls)
        writer.name("preview_src")
        nullableStringAdapter.toJson(writer, value.preview)
        writer.name("delete_url")
        nullableStringAdapter.toJson(writer, value.deleteUrl)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 38 is the exact length of the result: 21 characters for GeneratedJsonAdapter(,
        // 16 for NetworkListVideo and 1 for the closing parenthesis.
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("NetworkListVideo").append(')')
        }
    }
}
