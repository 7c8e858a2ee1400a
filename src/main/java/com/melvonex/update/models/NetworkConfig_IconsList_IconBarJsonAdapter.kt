/*
 * Converts the icon bar object, which holds nine icon strings, to and from
 * NetworkConfig.IconsList.IconBar. There are three groups (vitrin, category and mine), each with
 * plain, colored and light variants. The plain and colored variants are optional. Each light
 * variant is required twice over: an explicit JSON null throws as it is read, and a missing key
 * throws when the result is built. Two string adapters split that duty, one used where null is
 * allowed and one used for the required light fields.
 */
package com.melvonex.update.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkConfig_IconsList_IconBarJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkConfig.IconsList.IconBar>() {
  /**
   * There are nine names in groups of three. The light variants sit at indices 2, 5 and 8, which
   * are the branches with null checks.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("vitrin", "vitrin_colored",
      "vitrin_light", "category", "category_colored", "category_light", "mine", "mine_colored",
      "mine_light")

  /**
   * This adapter is shared by all six optional fields: the plain and colored variants of every
   * group.
   */
  private val vitrineIconAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "vitrineIcon")

  /**
   * This second string adapter is typed non-null and serves only the three light fields. The elvis
   * checks after each read enforce that rule, because the reader can still return null.
   */
  private val vitrineLightIconAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "vitrineLightIcon")

  override fun fromJson(reader: JsonReader): NetworkConfig.IconsList.IconBar {
    var vitrineIcon: String? = null
    var vitrineColoredIcon: String? = null
    var vitrineLightIcon: String? = null
    var categoryIcon: String? = null
    var categoryColoredIcon: String? = null
    var categoryLightIcon: String? = null
    var mineIcon: String? = null
    var mineColoredIcon: String? = null
    var mineLightIcon: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> vitrineIcon = vitrineIconAdapter.fromJson(reader)
        1 -> vitrineColoredIcon = vitrineIconAdapter.fromJson(reader)
        // An explicit "vitrin_light": null fails here through Util.unexpectedNull, which names
        // both the property and the JSON key.
        2 -> vitrineLightIcon = vitrineLightIconAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("vitrineLightIcon", "vitrin_light", reader)
        3 -> categoryIcon = vitrineIconAdapter.fromJson(reader)
        4 -> categoryColoredIcon = vitrineIconAdapter.fromJson(reader)
        5 -> categoryLightIcon = vitrineLightIconAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("categoryLightIcon", "category_light", reader)
        6 -> mineIcon = vitrineIconAdapter.fromJson(reader)
        7 -> mineColoredIcon = vitrineIconAdapter.fromJson(reader)
        8 -> mineLightIcon = vitrineLightIconAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("mineLightIcon", "mine_light", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A light key that was never seen fails here through Util.missingProperty. For example,
    // {"vitrin":"a","category_light":"b","mine_light":"c"} throws for vitrineLightIcon, because
    // the arguments are evaluated in order. Optional fields simply pass null.
    return NetworkConfig.IconsList.IconBar(
        vitrineIcon = vitrineIcon,
        vitrineColoredIcon = vitrineColoredIcon,
        vitrineLightIcon = vitrineLightIcon ?: throw Util.missingProperty("vitrineLightIcon",
            "vitrin_light", reader),
        categoryIcon = categoryIcon,
        categoryColoredIcon = categoryColoredIcon,
        categoryLightIcon = categoryLightIcon ?: throw Util.missingProperty("categoryLightIcon",
            "category_light", reader),
        mineIcon = mineIcon,
        mineColoredIcon = mineColoredIcon,
        mineLightIcon = mineLightIcon ?: throw Util.missingProperty("mineLightIcon", "mine_light",
            reader)
        )
  }

  /**
   * A null IconBar throws NullPointerException. All nine keys are written in the same order as
   * options.
   */
  override fun toJson(writer: JsonWriter, value: NetworkConfig.IconsList.IconBar?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("vitrin")
    vitrineIconAdapter.toJson(writer, value.vitrineIcon)
    writer.name("vitrin_colored")
    vitrineIconAdapter.toJson(writer, value.vitrineColoredIcon)
    writer.name("vitrin_light")
    vitrineLightIconAdapter.toJson(writer, value.vitrineLightIcon)
    writer.name("category")
    vitrineIconAdapter.toJson(writer, value.categoryIcon)
    writer.name("category_colored")
    vitrineIconAdapter.toJson(writer, value.categoryColoredIcon)
    writer.name("category_light")
    vitrineLightIconAdapter.toJson(writer, value.categoryLightIcon)
    writer.name("mine")
    vitrineIconAdapter.toJson(writer, value.mineIcon)
    writer.name("mine_colored")
    vitrineIconAdapter.toJson(writer, value.mineColoredIcon)
    writer.name("mine_light")
    vitrineLightIconAdapter.toJson(writer, value.mineLightIcon)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"NetworkConfig.IconsList.IconBar"})"
}
