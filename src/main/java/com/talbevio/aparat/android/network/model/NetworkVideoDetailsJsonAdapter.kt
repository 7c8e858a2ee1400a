/*
 * Converts the video details object to and from JSON with one key per property, and delegates
 * every nested or typed value to an adapter obtained from Moshi once at construction. fromJson
 * keeps one local per property, all starting null, and fills them as matching names appear in any
 * order; it builds the object only after the closing brace. toJson writes all 31 keys in a fixed
 * order. Several JSON keys differ from the property they fill, so the key list, the when branches
 * and the constructor arguments must be kept in step when a property is added or renamed.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkVideoDetailsJsonAdapter(
    moshi: Moshi,
) : 
    JsonAdapter<NetworkVideoDetails?>() {
    /**
     * The position of each name is the index that selectName returns and also the when branch in
     * fromJson that handles it. Inserting a name therefore shifts every later branch; for example,
     * "hls" sits at 10 and "playerOption" at 30.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "uid", "description", "visit_cnt", "sdate", "commentSendLink", "comment_enable", "comment_cnt", "Like", "Channel", "hls", "hls_link", "subtitle_link", "playeradvert_arr", "file_link_all", "can_download", "small_poster", "big_poster", "video_pass", "process", "duration", "sdate_real", "addToChannelLink", "bandwidth_text", "playList", "playListAllLink", "linkDspDiscovery", "deleteLink", "user_private_saved_playlist", "reportCategory", "playerOption")
    /**
     * One nullable String adapter is shared by every text property, including counts, dates and
     * links that arrive as strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    private val nullableCommentEnableAdapter: JsonAdapter<NetworkVideoDetails.CommentEnable?> =
        moshi.adapter(NetworkVideoDetails.CommentEnable::class.java, emptySet(), "commentEnable")
    private val nullableNetworkLikeAdapter: JsonAdapter<NetworkLike?> =
        moshi.adapter<NetworkLike?>(NetworkLike::class.java, emptySet(), "like")
    /**
     * Nested objects such as the like, channel, hls and advertising blocks are each parsed by
     * whatever adapter Moshi resolves for their class.
     */
    private val nullableNetworkChannelWrapperAdapter: JsonAdapter<NetworkChannelWrapper?> =
        moshi.adapter(NetworkChannelWrapper::class.java, emptySet(), "networkChannelWrapper")
    private val nullableHlsAdapter: JsonAdapter<Hls?> =
        moshi.adapter(Hls::class.java, emptySet(), "hls")
    private val nullableAdvertiseAdapter: JsonAdapter<Advertise?> =
        moshi.adapter(Advertise::class.java, emptySet(), "advertise")
    /**
     * List types need a parameterized Type built from List and the element class, since a plain
     * class object cannot carry the element type.
     */
    private val nullableListOfNetworkFileLinkAllAdapter: JsonAdapter<List<NetworkFileLinkAll>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NetworkFileLinkAll::class.java), emptySet(), "fileLinkAll")
    /**
     * javaObjectType asks for the boxed Boolean so that the adapter can yield null instead of a
     * primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDownloadable")
    /**
     * videoProcess uses the adapter resolved for the nested VideoProcessState type, and the same
     * applies to the playlist and player-option wrappers below.
     */
    private val nullableVideoProcessAdapter: JsonAdapter<NetworkVideoDetails.VideoProcessState?> =
        moshi.adapter(NetworkVideoDetails.VideoProcessState::class.java, emptySet(), "videoProcess")
    private val nullableNetworkPlaylistWrapperAdapter: JsonAdapter<NetworkVideoDetails.NetworkPlaylistWrapper?> =
        moshi.adapter(NetworkVideoDetails.NetworkPlaylistWrapper::class.java, emptySet(), "playList")
    private val nullableNetworkPrivateSavedPlayListAdapter: JsonAdapter<NetworkPrivateSavedPlayList?> =
        moshi.adapter(NetworkPrivateSavedPlayList::class.java, emptySet(), "privateSavedPlayList")
    private val nullableListOfNetworkReportCategoryAdapter: JsonAdapter<List<NetworkReportCategory>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NetworkReportCategory::class.java), emptySet(), "reportCategory")
    private val nullableNetworkPlayerOptionWrapperAdapter: JsonAdapter<NetworkVideoDetails.NetworkPlayerOptionWrapper?> =
        moshi.adapter(NetworkVideoDetails.NetworkPlayerOptionWrapper::class.java, emptySet(), "playerOption")

    /**
     * Writing a null details object is refused here; the message points callers to nullSafe, which
     * deals with null before this method is reached.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkVideoDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("uid")
        nullableStringAdapter.toJson(writer, value_.uid)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("visit_cnt")
        // The JSON key "visit_cnt" carries readableVisitCount, so key and property names cannot be
        // assumed to match.
        nullableStringAdapter.toJson(writer, value_.readableVisitCount)
        writer.name("sdate")
        nullableStringAdapter.toJson(writer, value_.readableUploadDate)
        writer.name("commentSendLink")
        nullableStringAdapter.toJson(writer, value_.commentSendLink)
        writer.name("comment_enable")
        nullableCommentEnableAdapter.toJson(writer, value_.commentEnable)
        writer.name("comment_cnt")
        nullableStringAdapter.toJson(writer, value_.commentCount)
        // Keys are case-sensitive, so "Like" and "Channel" must keep their capital letters to
        // match what fromJson selects.
        writer.name("Like")
        nullableNetworkLikeAdapter.toJson(writer, value_.like)
        writer.name("Channel")
        nullableNetworkChannelWrapperAdapter.toJson(writer, value_.networkChannelWrapper)
        writer.name("hls")
        nullableHlsAdapter.toJson(writer, value_.hls)
        writer.name("hls_link")
        nullableStringAdapter.toJson(writer, value_.hlsLink)
        writer.name("subtitle_link")
        nullableStringAdapter.toJson(writer, value_.subtitleLink)
        writer.name("playeradvert_arr")
        nullableAdvertiseAdapter.toJson(writer, value_.advertise)
        writer.name("file_link_all")
        nullableListOfNetworkFileLinkAllAdapter.toJson(writer, value_.fileLinkAll)
        writer.name("can_download")
        nullableBooleanAdapter.toJson(writer, value_.isDownloadable)
        writer.name("small_poster")
        nullableStringAdapter.toJson(writer, value_.smallPoster)
        writer.name("big_poster")
        nullableStringAdapter.toJson(writer, value_.bigPoster)
        writer.name("video_pass")
        // The "video_pass" key maps to publishState and is written as a String.
        nullableStringAdapter.toJson(writer, value_.publishState)
        writer.name("process")
        nullableVideoProcessAdapter.toJson(writer, value_.videoProcess)
        writer.name("duration")
        // durationInSeconds is a String on this model, so a value such as "125" is written with
        // quotes rather than as a number.
        nullableStringAdapter.toJson(writer, value_.durationInSeconds)
        writer.name("sdate_real")
        nullableStringAdapter.toJson(writer, value_.rawUploadDate)
        writer.name("addToChannelLink")
        // The "addToChannelLink" key maps to reShare, and the next keys likewise map
        // "playListAllLink" to allPlaylistUrl and "linkDspDiscovery" to discoveryAdUrl.
        nullableStringAdapter.toJson(writer, value_.reShare)
        writer.name("bandwidth_text")
        nullableStringAdapter.toJson(writer, value_.bandwidthText)
        writer.name("playList")
        nullableNetworkPlaylistWrapperAdapter.toJson(writer, value_.playList)
        writer.name("playListAllLink")
        nullableStringAdapter.toJson(writer, value_.allPlaylistUrl)
        writer.name("linkDspDiscovery")
        nullableStringAdapter.toJson(writer, value_.discoveryAdUrl)
        writer.name("deleteLink")
        nullableStringAdapter.toJson(writer, value_.deleteLink)
        writer.name("user_private_saved_playlist")
        nullableNetworkPrivateSavedPlayListAdapter.toJson(writer, value_.privateSavedPlayList)
        writer.name("reportCategory")
        nullableListOfNetworkReportCategoryAdapter.toJson(writer, value_.reportCategory)
        writer.name("playerOption")
        nullableNetworkPlayerOptionWrapperAdapter.toJson(writer, value_.playerOption)
        // Null properties are passed to their adapters like any other value, so whether their keys
        // appear in the output depends on the writer's serializeNulls setting.
        writer.endObject()
    }

    /**
     * Returns a details object for every JSON object it completes reading and never returns null
     * itself, even though the declared result type allows null.
     */
    override fun fromJson(reader: JsonReader): NetworkVideoDetails? {
        // Every local starts null, so a key missing from the input leaves its property null; no
        // property is required.
        var title: String? = null
        var uid: String? = null
        var description: String? = null
        var readableVisitCount: String? = null
        var readableDate: String? = null
        var commentSendLink: String? = null
        var commentEnable: NetworkVideoDetails.CommentEnable? = null
        var commentCount: String? = null
        var like: NetworkLike? = null
        var networkChannelWrapper: NetworkChannelWrapper? = null
        var hls: Hls? = null
        var hlsLink: String? = null
        var subtitleLink: String? = null
        var advertise: Advertise? = null
        var fileLinkAll: List<NetworkFileLinkAll>? = null
        var isDownloadable: Boolean? = null
        var smallPoster: String? = null
        var bigPoster: String? = null
        var publishState: String? = null
        var videoProcess: NetworkVideoDetails.VideoProcessState? = null
        var duration: String? = null
        var rawDate: String? = null
        var reShare: String? = null
        var bandwidthText: String? = null
        var playList: NetworkVideoDetails.NetworkPlaylistWrapper? = null
        var allPlaylistUrl: String? = null
        var discoveryAdUrl: String? = null
        var deleteLink: String? = null
        var privateSavedPlayList: NetworkPrivateSavedPlayList? = null
        var reportCategory: List<NetworkReportCategory>? = null
        var playerOption: NetworkVideoDetails.NetworkPlayerOptionWrapper? = null
        // beginObject requires the current token to be an object start, so input that is an array
        // or a bare value makes this call fail instead of returning.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes a known name and returns its index in options; when a key
            // appears twice, the later assignment overwrites the earlier one.
            when (reader.selectName(options)) {
                // Each branch lets its adapter consume the whole value, nested objects and arrays
                // included, which leaves the reader at the next name.
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> uid = nullableStringAdapter.fromJson(reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> readableVisitCount = nullableStringAdapter.fromJson(reader)
                // The local readableDate is passed on as readableUploadDate, and later duration
                // and rawDate become durationInSeconds and rawUploadDate.
                4 -> readableDate = nullableStringAdapter.fromJson(reader)
                5 -> commentSendLink = nullableStringAdapter.fromJson(reader)
                6 -> commentEnable = nullableCommentEnableAdapter.fromJson(reader)
                7 -> commentCount = nullableStringAdapter.fromJson(reader)
                8 -> like = nullableNetworkLikeAdapter.fromJson(reader)
                9 -> networkChannelWrapper = nullableNetworkChannelWrapperAdapter.fromJson(reader)
                10 -> hls = nullableHlsAdapter.fromJson(reader)
                11 -> hlsLink = nullableStringAdapter.fromJson(reader)
                12 -> subtitleLink = nullableStringAdapter.fromJson(reader)
                13 -> advertise = nullableAdvertiseAdapter.fromJson(reader)
                14 -> fileLinkAll = nullableListOfNetworkFileLinkAllAdapter.fromJson(reader)
                15 -> isDownloadable = nullableBooleanAdapter.fromJson(reader)
                16 -> smallPoster = nullableStringAdapter.fromJson(reader)
                17 -> bigPoster = nullableStringAdapter.fromJson(reader)
                18 -> publishState = nullableStringAdapter.fromJson(reader)
                19 -> videoProcess = nullableVideoProcessAdapter.fromJson(reader)
                20 -> duration = nullableStringAdapter.fromJson(reader)
                21 -> rawDate = nullableStringAdapter.fromJson(reader)
                22 -> reShare = nullableStringAdapter.fromJson(reader)
                23 -> bandwidthText = nullableStringAdapter.fromJson(reader)
                24 -> playList = nullableNetworkPlaylistWrapperAdapter.fromJson(reader)
                25 -> allPlaylistUrl = nullableStringAdapter.fromJson(reader)
                26 -> discoveryAdUrl = nullableStringAdapter.fromJson(reader)
                27 -> deleteLink = nullableStringAdapter.fromJson(reader)
                28 -> privateSavedPlayList = nullableNetworkPrivateSavedPlayListAdapter.fromJson(reader)
                29 -> reportCategory = nullableListOfNetworkReportCategoryAdapter.fromJson(reader)
                30 -> playerOption = nullableNetworkPlayerOptionWrapperAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // For a name not in options, skipName drops it and skipValue drops its whole
                    // value, nested content included, so unrecognised keys do not break parsing.
                    reader.skipValue()
                }
            }
        }
        // endObject must come after the loop has consumed every member; only then is the object
        // complete.
        reader.endObject()
        // Named arguments tie each local to its constructor parameter, so reordering the
        // parameters does not assign values to the wrong properties.
        return NetworkVideoDetails(
            title = title,
            uid = uid,
            description = description,
            readableVisitCount = readableVisitCount,
            readableUploadDate = readableDate,
            commentSendLink = commentSendLink,
            commentEnable = commentEnable,
            commentCount = commentCount,
            like = like,
            networkChannelWrapper = networkChannelWrapper,
            hls = hls,
            hlsLink = hlsLink,
            subtitleLink = subtitleLink,
            advertise = advertise,
            fileLinkAll = fileLinkAll,
            isDownloadable = isDownloadable,
            smallPoster = smallPoster,
            bigPoster = bigPoster,
            publishState = publishState,
            videoProcess = videoProcess,
            durationInSeconds = duration,
            rawUploadDate = rawDate,
            reShare = reShare,
            bandwidthText = bandwidthText,
            playList = playList,
            allPlaylistUrl = allPlaylistUrl,
            discoveryAdUrl = discoveryAdUrl,
            deleteLink = deleteLink,
            privateSavedPlayList = privateSavedPlayList,
            reportCategory = reportCategory,
            playerOption = playerOption,
        )
    }

    /**
     * The capacity of 41 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 19 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("NetworkVideoDetails").append(')')
    }
}
