/*
 * Converts the icon list section to and from NetworkConfig.IconsList. That section holds a splash
 * icon string under "splash" and a nested icon bar object under "icon_bar". The icon bar object is
 * parsed by a separate adapter that Moshi supplies, while this adapter only routes the two keys
 * and builds the result. Either key may be absent, and its property is then null.
 */
package com.melvonex.update.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkConfig_IconsListJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkConfig.IconsList>() {
  /**
   * Index 0 is "splash" and index 1 is "icon_bar", in step with the `when` branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("splash", "icon_bar")

  private val splashIconAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "splashIcon")

  /**
   * Any required-field checks for the icon bar happen inside this delegate adapter, not here.
   */
  private val iconBarAdapter: JsonAdapter<NetworkConfig.IconsList.IconBar> =
      moshi.adapter(NetworkConfig.IconsList.IconBar::class.java, emptySet(), "iconBar")

  override fun fromJson(reader: JsonReader): NetworkConfig.IconsList {
    var splashIcon: String? = null
    var iconBar: NetworkConfig.IconsList.IconBar? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> splashIcon = splashIconAdapter.fromJson(reader)
        // The whole nested "icon_bar" object is consumed by the delegate, so the reader returns to
        // this object's level for the next name.
        1 -> iconBar = iconBarAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkConfig.IconsList(
        splashIcon = splashIcon,
        iconBar = iconBar
        )
  }

  override fun toJson(writer: JsonWriter, value: NetworkConfig.IconsList?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("splash")
    splashIconAdapter.toJson(writer, value.splashIcon)
    writer.name("icon_bar")
    iconBarAdapter.toJson(writer, value.iconBar)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"NetworkConfig.IconsList"})"
}
