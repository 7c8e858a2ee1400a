/*
 * Maps AddToPlaylistBody to and from JSON whose keys differ from its Kotlin names: ids uses
 * "playlistIds", publicTitle uses "titles_public" and privateTitle uses "titles_private". All
 * three are nullable, so absent keys leave nulls and unknown keys are skipped.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddToPlaylistBodyJsonAdapter(moshi: Moshi) : JsonAdapter<AddToPlaylistBody>() {

	/**
	 * Indexes 0 to 2 drive the when branches in fromJson, so the JSON key order here must stay in
	 * step with them.
	 */
	private val options: JsonReader.Options =
		JsonReader.Options.of("playlistIds", "titles_public", "titles_private")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
		emptySet(), "ids")

	override fun toJson(writer: JsonWriter, value: AddToPlaylistBody?) {
		writeAddToPlaylistBody(writer, value)
	}

	override fun fromJson(reader: JsonReader): AddToPlaylistBody {
		var ids: String? = null
		var publicTitle: String? = null
		var privateTitle: String? = null
		reader.beginObject()
		while ( reader.hasNext()) {
			when ( reader.selectName(options)) {
				0 -> {
					// ids
					ids = nullableStringAdapter.fromJson(reader)
				}
				1 -> {
					// publicTitle
					publicTitle = nullableStringAdapter.fromJson(reader)
				}
				2 -> {
					// privateTitle
					privateTitle = nullableStringAdapter.fromJson(reader)
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return AddToPlaylistBody(
			ids = ids,
			publicTitle = publicTitle,
			privateTitle = privateTitle
		)
	}

	/**
	 * Writes the JSON key names rather than the property names, in options order, so the output
	 * reads back through fromJson; a null object throws.
	 */
	fun writeAddToPlaylistBody(writer: JsonWriter, value: AddToPlaylistBody?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("playlistIds")
		nullableStringAdapter.toJson(writer, value.ids)
		writer.name("titles_public")
		nullableStringAdapter.toJson(writer, value.publicTitle)
		writer.name("titles_private")
		nullableStringAdapter.toJson(writer, value.privateTitle)
		writer.endObject()
	}

	override fun toString(): String {
		// 39 equals 21 characters for "GeneratedJsonAdapter(", 17 for "AddToPlaylistBody" and 1
		// for ')'.
		return (29 + 10).let {
			StringBuilder(it).append("GeneratedJsonAdapter(").append("AddToPlaylistBody")
				.append(')').toString()
		}
	}
}
