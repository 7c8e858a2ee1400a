/*
 * Reads and writes NetworkIxsaLor.DataContainer as a JSON object with eleven keys, each handled by
 * its own adapter obtained once from Moshi at construction. fromJson collects every known key into
 * a local nullable variable and builds the container only after endObject. Unknown keys are
 * skipped, so the server can add fields without breaking parsing. toJson writes all eleven keys in
 * one fixed order, mapping each property back to its snake_case or renamed JSON key.
 */
package com.talbevio.aparat.android.network.features.channel.model

import com.talbevio.aparat.android.network.model.NetworkButton
import com.talbevio.aparat.android.network.model.NetworkLiveWrapper
import com.talbevio.aparat.android.network.model.NetworkVideoWrapper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NetworkIxsaLor_DataContainerJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkIxsaLor.DataContainer>() {
 /**
  * The position of each name is the index selectName returns, so the when in fromJson depends on
  * this exact order. For example, "line_count" is index 5 and "live" is index 10. Inserting a name
  * in the middle shifts every later index.
  */
 private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "output_type",
      "more_type", "ads", "line_count", "button", "link", "playlist", "video", "live")
 
 private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "id")
 
 private val titleAdapter: JsonAdapter<com.talbevio.aparat.android.network.model.NetworkList.DataContainer.NetworkListTitle> = moshi.adapter(com.talbevio.aparat.android.network.model.NetworkList.DataContainer.NetworkListTitle::class.java, kotlin.collections.emptySet(), "title")
 
 private val outputTypeAdapter: JsonAdapter<com.talbevio.aparat.android.network.model.NetworkList.DataContainer.OutputType> = moshi.adapter(com.talbevio.aparat.android.network.model.NetworkList.DataContainer.OutputType::class.java, kotlin.collections.emptySet(), "outputType")
 
 private val moreTypeAdapter: JsonAdapter<com.talbevio.aparat.android.network.model.NetworkList.DataContainer.MoreType> = moshi.adapter(com.talbevio.aparat.android.network.model.NetworkList.DataContainer.MoreType::class.java, kotlin.collections.emptySet(), "moreType")
 
 /**
  * javaObjectType asks Moshi for the boxed Boolean adapter rather than the primitive one, which
  * matches the nullable ads field.
  */
 private val adsAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, kotlin.collections.emptySet(), "ads")
 
 /**
  * The boxed Integer type is requested for the same reason as ads, so lineCount can stay null.
  */
 private val lineCountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, kotlin.collections.emptySet(), "lineCount")
 
 private val buttonAdapter: JsonAdapter<NetworkButton> = moshi.adapter(NetworkButton::class.java, kotlin.collections.emptySet(), "button")
 
 /**
  * This adapter serves the JSON key "link", which fills the moreLink property in both directions.
  */
 private val linkAdapter: JsonAdapter<com.talbevio.aparat.android.network.model.NetworkList.DataContainer.MoreLink> = moshi.adapter(com.talbevio.aparat.android.network.model.NetworkList.DataContainer.MoreLink::class.java, kotlin.collections.emptySet(), "moreLink")
 
 private val playlistAdapter: JsonAdapter<com.talbevio.aparat.android.network.model.NetworkPlaylistDataContainer.NetworkPlaylistWrapper> = moshi.adapter(com.talbevio.aparat.android.network.model.NetworkPlaylistDataContainer.NetworkPlaylistWrapper::class.java, kotlin.collections.emptySet(), "playlist")
 
 private val videoAdapter: JsonAdapter<NetworkVideoWrapper> = moshi.adapter(NetworkVideoWrapper::class.java, kotlin.collections.emptySet(), "video")
 
 private val liveAdapter: JsonAdapter<NetworkLiveWrapper> = moshi.adapter(NetworkLiveWrapper::class.java, kotlin.collections.emptySet(), "live")
 
public override fun fromJson(reader: JsonReader): NetworkIxsaLor.DataContainer {
  var id: String? = null
  var title: com.talbevio.aparat.android.network.model.NetworkList.DataContainer.NetworkListTitle? = null
  var outputType: com.talbevio.aparat.android.network.model.NetworkList.DataContainer.OutputType? = null
  var moreType: com.talbevio.aparat.android.network.model.NetworkList.DataContainer.MoreType? = null
  var ads: Boolean? = null
  var lineCount: Int? = null
  var button: NetworkButton? = null
  var moreLink: com.talbevio.aparat.android.network.model.NetworkList.DataContainer.MoreLink? = null
  var playlist: com.talbevio.aparat.android.network.model.NetworkPlaylistDataContainer.NetworkPlaylistWrapper? = null
  var video: NetworkVideoWrapper? = null
  var live: NetworkLiveWrapper? = null
  reader.beginObject()
  // The loop ends when the object has no more names. Fields whose keys never appear keep their
  // initial null, and a key that repeats keeps only its last value.
  while (reader.hasNext()) {
   when (reader.selectName(options)) {
    0 -> id = idAdapter.fromJson(reader)
    
    1 -> title = titleAdapter.fromJson(reader)
    
    2 -> outputType = outputTypeAdapter.fromJson(reader)
    
    3 -> moreType = moreTypeAdapter.fromJson(reader)
    
    4 -> ads = adsAdapter.fromJson(reader)
    
    5 -> lineCount = lineCountAdapter.fromJson(reader)
    
    6 -> button = buttonAdapter.fromJson(reader)
    
    7 -> moreLink = linkAdapter.fromJson(reader)
    
    8 -> playlist = playlistAdapter.fromJson(reader)
    
    9 -> video = videoAdapter.fromJson(reader)
    
    10 -> live = liveAdapter.fromJson(reader)
    
    -1 -> {
     // Unknown name, skip it.
     reader.skipName()
     reader.skipValue()
    }
   }
  }
  reader.endObject()
  // The container is built only after the whole object is consumed, so every property reflects the
  // final value read for its key, or null.
  return NetworkIxsaLor.DataContainer(
      id = id,
      title = title,
      outputType = outputType,
      moreType = moreType,
      ads = ads,
      lineCount = lineCount,
      button = button,
      moreLink = moreLink,
      playlist = playlist,
      video = video,
      live = live
      )
 }
 
public override fun toJson(writer: JsonWriter, value: NetworkIxsaLor.DataContainer?) {
  // Null cannot be written directly by this adapter; a nullable value has to go through the
  // nullSafe wrapper, as the message states.
  if (value == null) {
   throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
  }
  writer.beginObject()
  writer.name("id")
  idAdapter.toJson(writer, value.id)
  writer.name("title")
  titleAdapter.toJson(writer, value.title)
  // Property names are mapped back to their JSON keys here: outputType becomes output_type,
  // moreType becomes more_type, lineCount becomes line_count and moreLink becomes link. Each must
  // match the names in options, or a written object would not read back into the same fields.
  writer.name("output_type")
  outputTypeAdapter.toJson(writer, value.outputType)
  writer.name("more_type")
  moreTypeAdapter.toJson(writer, value.moreType)
  writer.name("ads")
  adsAdapter.toJson(writer, value.ads)
  writer.name("line_count")
  lineCountAdapter.toJson(writer, value.lineCount)
  writer.name("button")
  buttonAdapter.toJson(writer, value.button)
  writer.name("link")
  linkAdapter.toJson(writer, value.moreLink)
  writer.name("playlist")
  playlistAdapter.toJson(writer, value.playlist)
  writer.name("video")
  videoAdapter.toJson(writer, value.video)
  writer.name("live")
  liveAdapter.toJson(writer, value.live)
  writer.endObject()
 }
 
/**
 * 58 is 21 for "GeneratedJsonAdapter(", plus 36 for "NetworkIxsaLor.DataContainer", plus 1
 * for ")".
 */
public override fun toString(): String = buildString(58) {
  append("GeneratedJsonAdapter(").append("NetworkIxsaLor.DataContainer").append(')') }
}
