/*
 * Reads and writes NetworkListIncluded.Attributes as a flat JSON object of nineteen keys: eighteen
 * hold strings and one holds a boolean. Two child adapters, fetched from Moshi once per adapter
 * instance, do the value work. A nullable String adapter handles every text field, and a nullable
 * boxed Boolean adapter handles isHidden. fromJson walks the object once, sends each key by its
 * index in the options table into a local, then builds the data class from those locals; toJson
 * emits the same keys in the same order. Adding a field means changing the options list, the
 * locals, the when branches, the constructor call and toJson together.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkListIncluded_AttributesJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkListIncluded.Attributes>() {
    /**
     * The index order here is the contract with the when branches in fromJson: "id" is 0,
     * "small_poster" is 12 and "isHidden" is 18. Inserting a name shifts every branch after it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "username",
            "avatar",
            "name",
            "displayName",
            "follower_cnt",
            "link",
            "description",
            "userid",
            "sender_name",
            "uid",
            "profilePhoto",
            "small_poster",
            "big_poster",
            "visit_cnt",
            "duration",
            "sdate",
            "date_exact",
            "isHidden"
        )
    /**
     * Shared by all eighteen string fields, and a JSON null yields a null property. Moshi's
     * built-in String adapter reads through nextString, which also accepts a JSON number and
     * returns its text, so counts such as follower_cnt may arrive as numbers.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * javaObjectType requests java.lang.Boolean instead of the primitive. Moshi then supplies a
     * null-safe adapter, so a JSON null gives a null isNotPublished instead of an error.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(), "isNotPublished"
        )

    /**
     * Every local starts null, so a key missing from the input leaves its property null. A
     * repeated key keeps the last value read.
     */
    override fun fromJson(reader: JsonReader): NetworkListIncluded.Attributes {
        var id: String? = null
        var username: String? = null
        var avatar: String? = null
        var name: String? = null
        var displayName: String? = null
        var followerCount: String? = null
        var link: String? = null
        var description: String? = null
        var userid: String? = null
        var senderName: String? = null
        var uid: String? = null
        var profilePhoto: String? = null
        var small: String? = null
        var big: String? = null
        var visitCount: String? = null
        var duration: String? = null
        var date: String? = null
        var exactDate: String? = null
        var isNotPublished: Boolean? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // A name listed in options is consumed by selectName itself. On -1 it is left in place
            // for skipName in the branch below.
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    username = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    avatar = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    displayName = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    followerCount = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    link = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    description = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    userid = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    senderName = nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    uid = nullableStringAdapter.fromJson(reader)
                }
                11 -> {
                    profilePhoto = nullableStringAdapter.fromJson(reader)
                }
                12 -> {
                    small = nullableStringAdapter.fromJson(reader)
                }
                13 -> {
                    big = nullableStringAdapter.fromJson(reader)
                }
                14 -> {
                    visitCount = nullableStringAdapter.fromJson(reader)
                }
                15 -> {
                    duration = nullableStringAdapter.fromJson(reader)
                }
                16 -> {
                    date = nullableStringAdapter.fromJson(reader)
                }
                17 -> {
                    exactDate = nullableStringAdapter.fromJson(reader)
                }
                18 -> {
                    // Trace: {"isHidden": true} reaches branch 18 and sets isNotPublished to true,
                    // while {"isHidden": null} leaves it null.
                    isNotPublished = nullableBooleanAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown key: skip its name and value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, which leaves the reader positioned at whatever
        // value follows in the enclosing structure.
        reader.endObject()
        return NetworkListIncluded.Attributes(
            id = id,
            username = username,
            avatar = avatar,
            name = name,
            displayName = displayName,
            followerCount = followerCount,
            link = link,
            description = description,
            userid = userid,
            senderName = senderName,
            uid = uid,
            profilePhoto = profilePhoto,
            small = small,
            big = big,
            visitCount = visitCount,
            duration = duration,
            date = date,
            exactDate = exactDate,
            isNotPublished = isNotPublished
        )
    }

    /**
     * Writes every property under its JSON key, mapping renamed properties back, such as small to
     * small_poster and isNotPublished to isHidden. The output keys therefore match the ones
     * fromJson accepts, but keys skipped on read are not written.
     */
    override fun toJson(writer: JsonWriter, value: NetworkListIncluded.Attributes?) {
        // Rejects a null root value. To write null, the caller has to wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("username")
        nullableStringAdapter.toJson(writer, value.username)
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value.avatar)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("displayName")
        nullableStringAdapter.toJson(writer, value.displayName)
        writer.name("follower_cnt")
        nullableStringAdapter.toJson(writer, value.followerCount)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value.link)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("userid")
        nullableStringAdapter.toJson(writer, value.userid)
        writer.name("sender_name")
        nullableStringAdapter.toJson(writer, value.senderName)
        writer.name("uid")
        nullableStringAdapter.toJson(writer, value.uid)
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
        writer.name("isHidden")
        nullableBooleanAdapter.toJson(writer, value.isNotPublished)
        writer.endObject()
    }

    /**
     * A fixed label that names only the target type.
     */
    override fun toString(): String = "GeneratedJsonAdapter(NetworkListIncluded.Attributes)"
}
