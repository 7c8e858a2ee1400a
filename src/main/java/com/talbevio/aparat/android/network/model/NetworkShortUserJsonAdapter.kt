/*
 * Converts NetworkShortUser to and from a JSON object for Moshi. fromJson gathers each known key
 * into a nullable local and checks required fields only after the object closes, so input key
 * order does not matter and unknown keys are skipped. The delegate adapters are fetched from Moshi
 * once, at construction. toJson writes the seven keys in one fixed order.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * data class NetworkShortUser (
 *   val id: Long,
 *   val name: String,
 *   val link: String?,
 *   val avatar: String,
 *   val username: String,
 *   val isFollowed: Boolean?,
 *   val brandPriority: String?
 * )
 * ```
 */
public class NetworkShortUserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkShortUser>() {
    /**
     * Positions in this list are the indices selectName returns and the when branches in fromJson
     * match, so reordering names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "link",
            "avatar", "username", "is_followed", "brand_priority")

    /**
     * The third argument only labels lookup errors; it does not change which JSON key is read.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "id")

    /**
     * Shared by name, avatar and username, each of which rejects null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "name")

    /**
     * Shared by link and brandPriority, where a JSON null is accepted.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "link")

    /**
     * javaObjectType picks the boxed Boolean, whose Moshi adapter lets a JSON null read as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isFollowed")

    /**
     * 38 is the exact result length: 21 for the prefix, 16 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("NetworkShortUser").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkShortUser {
        // All locals start null, so after the loop a null required local means its key never
        // appeared.
        var id: Long? = null
        var name: String? = null
        var link: String? = null
        var avatar: String? = null
        var username: String? = null
        var isFollowed: Boolean? = null
        var brandPriority: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key simply reassigns its local, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader)
                    // An explicit JSON null fails here as unexpectedNull, which is separate from
                    // the missingProperty error for an absent key below.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                2 -> link = nullableStringAdapter.fromJson(reader)
                3 -> {
                    avatar = stringAdapter.fromJson(reader)
                    if (avatar == null) {
                        throw Util.unexpectedNull("avatar", "avatar", reader)
                    }
                }

                4 -> {
                    username = stringAdapter.fromJson(reader)
                    if (username == null) {
                        throw Util.unexpectedNull("username", "username", reader)
                    }
                }

                5 -> isFollowed = nullableBooleanAdapter.fromJson(reader)
                6 -> brandPriority = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped too, or the next hasNext and selectName would land
                    // on it.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys are checked in this order, so when several are missing the error names id
        // first.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        if (avatar == null) {
            throw Util.missingProperty("avatar", "avatar", reader)
        }
        if (username == null) {
            throw Util.missingProperty("username", "username", reader)
        }
        return NetworkShortUser(
            id = id,
            name = name,
            link = link,
            avatar = avatar,
            username = username,
            isFollowed = isFollowed,
            brandPriority = brandPriority
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkShortUser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // isVerified is not written because it is not a constructor property; reading the output
        // back recomputes it from brand_priority.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.name("avatar")
        stringAdapter.toJson(writer, value_.avatar)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("is_followed")
        nullableBooleanAdapter.toJson(writer, value_.isFollowed)
        writer.name("brand_priority")
        nullableStringAdapter.toJson(writer, value_.brandPriority)
        writer.endObject()
    }
}
