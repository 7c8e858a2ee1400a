/*
 * Converts a JSON object with seven required keys into NetworkShortContact and back. One String
 * adapter decodes six text keys and a Boolean adapter decodes "is_follow". fromJson walks the keys
 * in whatever order they arrive, skips unrecognized ones, keeps the last value of a repeated key
 * and fails on a null value immediately. After the object closes, each still-unset field raises a
 * missing-property error, checked in declaration order, before the constructor runs. toJson writes
 * the keys in the same fixed order as options.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkShortContactJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkShortContact>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "avatar",
        "find_By",
        "id",
        "name",
        "username",
        "is_follow",
        "follow_link"
    )

    /**
     * Shared by avatar, find_By, id, name, username and follow_link; the "avatar" argument only
     * labels lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "avatar"
    )

    /**
     * Boolean::class.java resolves to the primitive boolean type, so Moshi hands back its adapter
     * for boolean values.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(),
        "isFollowed"
    )

    override fun toString(): String {
        // Capacity 41: a 21-character prefix, a 19-character class name and 1 closing parenthesis.
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("NetworkShortContact").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): NetworkShortContact {
        // Each field starts null, so a null after the loop means the key never appeared.
        var avatar: String? = null
        var findBy: String? = null
        var id: String? = null
        var name: String? = null
        var username: String? = null
        var isFollowed: Boolean? = null
        var followLink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping the name and then the value leaves the reader positioned on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    avatar = stringAdapter.fromJson(reader)
                    if (avatar == null) {
                        throw Util.unexpectedNull("avatar", "avatar", reader)
                    }
                }
                1 -> {
                    findBy = stringAdapter.fromJson(reader)
                    if (findBy == null) {
                        // Errors carry both names, the Kotlin property and the JSON key (for
                        // example findBy and find_By), so messages point back to the payload
                        // spelling.
                        throw Util.unexpectedNull("findBy", "find_By", reader)
                    }
                }
                2 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                3 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                4 -> {
                    username = stringAdapter.fromJson(reader)
                    if (username == null) {
                        throw Util.unexpectedNull("username", "username", reader)
                    }
                }
                5 -> {
                    isFollowed = booleanAdapter.fromJson(reader)
                    if (isFollowed == null) {
                        throw Util.unexpectedNull("isFollowed", "is_follow", reader)
                    }
                }
                6 -> {
                    followLink = stringAdapter.fromJson(reader)
                    if (followLink == null) {
                        throw Util.unexpectedNull("followLink", "follow_link", reader)
                    }
                }
                else -> continue
            }
        }
        reader.endObject()
        // Only the first missing key is reported; an object lacking both avatar and id fails on
        // avatar.
        if (avatar == null) {
            throw Util.missingProperty("avatar", "avatar", reader)
        }
        if (findBy == null) {
            throw Util.missingProperty("findBy", "find_By", reader)
        }
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        if (username == null) {
            throw Util.missingProperty("username", "username", reader)
        }
        if (isFollowed == null) {
            throw Util.missingProperty("isFollowed", "is_follow", reader)
        }
        if (followLink == null) {
            throw Util.missingProperty("followLink", "follow_link", reader)
        }
        // By this point every local is smart-cast to non-null, so the constructor receives plain
        // values.
        return NetworkShortContact(
            avatar = avatar,
            findBy = findBy,
            id = id,
            name = name,
            username = username,
            isFollowed = isFollowed,
            followLink = followLink
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkShortContact?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("avatar")
        stringAdapter.toJson(writer, value_.avatar)
        writer.name("find_By")
        stringAdapter.toJson(writer, value_.findBy)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("is_follow")
        booleanAdapter.toJson(writer, value_.isFollowed)
        writer.name("follow_link")
        stringAdapter.toJson(writer, value_.followLink)
        writer.endObject()
    }
}
