/*
 * Reads and writes NetworkUploadVideoInfo with thirteen required keys, all non-null. fromJson
 * collects each value into a nullable local as keys arrive in any order. It then builds the object
 * only once the closing brace is reached, throwing if any key was absent. toJson writes every key
 * in a fixed order. Nested playlist entries go through whatever NewPlaylist adapter Moshi
 * supplies, here the one in NetworkUploadVideoInfo_NewPlaylistJsonAdapter.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NetworkUploadVideoInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkUploadVideoInfo>() {

    /**
     * The position of each name here is the index selectName returns, so the when branches 0 to 12
     * in fromJson must follow this exact order; inserting a key shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "descr", "tags", "comment", "category",
        "upload_base_url", "video", "uploadId", "watermark", "d360", "kids_friendly", "playlistid",
        "new_playlist")

    /**
     * A single String adapter is shared by all eleven string fields; "title" only labels error
     * messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Element type String, so a playlist id sent as a JSON number fails here instead of being
     * converted.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "playlistIds")

    /**
     * Moshi resolves the element adapter for NewPlaylist through its own lookup when this field is
     * created.
     */
    private val listOfNewPlaylistAdapter: JsonAdapter<List<NetworkUploadVideoInfo.NewPlaylist>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            NetworkUploadVideoInfo.NewPlaylist::class.java), emptySet(), "newPlaylists")

    /**
     * 44 is 21 for the prefix, 22 for "NetworkUploadVideoInfo" and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("NetworkUploadVideoInfo").append(')')
    }

    /**
     * Each local starts null so that after the loop a still-null value means the key never
     * appeared.
     */
    override fun fromJson(reader: JsonReader): NetworkUploadVideoInfo {
        var title: String? = null
        var desc: String? = null
        var tags: String? = null
        var commentEnabled: String? = null
        var catId: String? = null
        var uploadEndPointUrl: String? = null
        var uuid: String? = null
        var uploadId: String? = null
        var watermark: String? = null
        var is360Degrees: String? = null
        var isKidsFriendly: String? = null
        var playlistIds: List<String>? = null
        var newPlaylists: List<NetworkUploadVideoInfo.NewPlaylist>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected at once with unexpectedNull, which names both
                // the Kotlin property and the JSON key. For example, "title": null fails here, not
                // later as a missing property.
                0 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                }
                1 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc",
                        "descr", reader)
                }
                2 -> {
                    tags = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags",
                        "tags", reader)
                }
                3 -> {
                    commentEnabled = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("commentEnabled", "comment", reader)
                }
                4 -> {
                    catId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("catId",
                        "category", reader)
                }
                5 -> {
                    uploadEndPointUrl = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("uploadEndPointUrl", "upload_base_url", reader)
                }
                6 -> {
                    uuid = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("uuid", "video", reader)
                }
                7 -> {
                    uploadId = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("uploadId", "uploadId", reader)
                }
                8 -> {
                    watermark = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("watermark", "watermark", reader)
                }
                9 -> {
                    is360Degrees = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("is360Degrees", "d360", reader)
                }
                10 -> {
                    isKidsFriendly = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("isKidsFriendly", "kids_friendly", reader)
                }
                // Only a null list is rejected; an empty array [] is accepted as an empty list.
                11 -> {
                    playlistIds = listOfStringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("playlistIds", "playlistid", reader)
                }
                12 -> newPlaylists = listOfNewPlaylistAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("newPlaylists", "new_playlist", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and missingProperty throws at the first
        // such field in this order. With both "title" and "tags" absent, for example, the error
        // reports only "title". A repeated key keeps its last value.
        return NetworkUploadVideoInfo(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            desc = desc ?: throw Util.missingProperty("desc", "descr", reader),
            tags = tags ?: throw Util.missingProperty("tags", "tags", reader),
            commentEnabled = commentEnabled ?: throw Util.missingProperty("commentEnabled",
                "comment", reader),
            catId = catId ?: throw Util.missingProperty("catId", "category", reader),
            uploadEndPointUrl = uploadEndPointUrl ?: throw Util.missingProperty(
                "uploadEndPointUrl", "upload_base_url", reader),
            uuid = uuid ?: throw Util.missingProperty("uuid", "video", reader),
            uploadId = uploadId ?: throw Util.missingProperty("uploadId", "uploadId", reader),
            watermark = watermark ?: throw Util.missingProperty("watermark", "watermark", reader),
            is360Degrees = is360Degrees ?: throw Util.missingProperty("is360Degrees", "d360",
                reader),
            isKidsFriendly = isKidsFriendly ?: throw Util.missingProperty("isKidsFriendly",
                "kids_friendly", reader),
            playlistIds = playlistIds ?: throw Util.missingProperty("playlistIds", "playlistid",
                reader),
            newPlaylists = newPlaylists ?: throw Util.missingProperty("newPlaylists",
                "new_playlist", reader)
        )
    }

    /**
     * A null value throws instead of writing JSON null; nullSafe() on this adapter is needed to
     * allow null.
     */
    override fun toJson(writer: JsonWriter, value: NetworkUploadVideoInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in constructor order, using the same JSON names that fromJson reads, so
        // output can be parsed back by this adapter.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("descr")
        stringAdapter.toJson(writer, value.desc)
        writer.name("tags")
        stringAdapter.toJson(writer, value.tags)
        writer.name("comment")
        stringAdapter.toJson(writer, value.commentEnabled)
        writer.name("category")
        stringAdapter.toJson(writer, value.catId)
        writer.name("upload_base_url")
        stringAdapter.toJson(writer, value.uploadEndPointUrl)
        writer.name("video")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("uploadId")
        stringAdapter.toJson(writer, value.uploadId)
        writer.name("watermark")
        stringAdapter.toJson(writer, value.watermark)
        writer.name("d360")
        stringAdapter.toJson(writer, value.is360Degrees)
        writer.name("kids_friendly")
        stringAdapter.toJson(writer, value.isKidsFriendly)
        writer.name("playlistid")
        listOfStringAdapter.toJson(writer, value.playlistIds)
        writer.name("new_playlist")
        listOfNewPlaylistAdapter.toJson(writer, value.newPlaylists)
        writer.endObject()
    }
}
