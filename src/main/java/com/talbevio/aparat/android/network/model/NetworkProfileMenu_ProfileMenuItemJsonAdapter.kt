/*
 * Converts one profile menu item between JSON and NetworkProfileMenu.ProfileMenuItem. fromJson
 * matches each key against a fixed seven-name table, decodes six keys with one shared string
 * adapter and "icon" with the NetworkIcon adapter, and discards unknown keys. toJson emits all
 * seven keys in table order. Both directions depend on the table positions lining up with the when
 * branches.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkProfileMenu_ProfileMenuItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkProfileMenu.ProfileMenuItem>() {

    /**
     * selectName returns the position in this list, so "icon" is 2 and "unread" is 6; reordering
     * or inserting a name shifts every branch in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "icon", "title", "text", "link", "unread")

    /**
     * One nullable adapter serves all six string properties; the "id" argument is only the
     * property name Moshi reports if the lookup fails.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableNetworkIconAdapter: JsonAdapter<NetworkIcon?> =
        moshi.adapter(NetworkIcon::class.java, emptySet(), "icon")

    override fun toString(): String {
        return buildString(56) {
            append("GeneratedJsonAdapter(")
            append("NetworkProfileMenu.ProfileMenuItem")
            append(')')
        }
    }

    /**
     * Each local starts null, so a key absent from the input leaves its property null. beginObject
     * rejects input that is not an object, such as a bare JSON null.
     */
    override fun fromJson(reader: JsonReader): NetworkProfileMenu.ProfileMenuItem {
        var id1: String? = null
        var name1: String? = null
        var icon1: NetworkIcon? = null
        var title1: String? = null
        var text1: String? = null
        var link1: String? = null
        var unread1: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id1 = nullableStringAdapter.fromJson(
                    reader
                )

                1 -> name1 = nullableStringAdapter.fromJson(
                    reader
                )

                2 -> icon1 = nullableNetworkIconAdapter.fromJson(
                    reader
                )

                3 -> title1 = nullableStringAdapter.fromJson(
                    reader
                )

                4 -> text1 = nullableStringAdapter.fromJson(
                    reader
                )

                5 -> link1 = nullableStringAdapter.fromJson(
                    reader
                )

                6 -> unread1 = nullableStringAdapter.fromJson(
                    reader
                )

                -1 -> {
                    // An unmatched name returns -1, and skipping both the name and its value
                    // leaves the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkProfileMenu.ProfileMenuItem(
            id = id1,
            name = name1,
            icon = icon1,
            title = title1,
            text = text1,
            link = link1,
            unread = unread1
        )
    }

    /**
     * A null item throws instead of being written as JSON null. Whether a null property's key is
     * written depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: NetworkProfileMenu.ProfileMenuItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("icon")
        nullableNetworkIconAdapter.toJson(writer, value.icon)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value.link)
        writer.name("unread")
        nullableStringAdapter.toJson(writer, value.unread)
        writer.endObject()
    }
}
