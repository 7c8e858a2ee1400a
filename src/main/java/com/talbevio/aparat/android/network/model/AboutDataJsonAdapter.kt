/*
 * Parses and writes AboutData, whose six properties are all required. fromJson reads the keys in
 * any order and rejects an explicit JSON null at once. After the object ends, it raises an error
 * naming the first key that never appeared. toJson delegates to writeAboutData, which writes the
 * keys in the fixed options order.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AboutDataJsonAdapter(moshi: Moshi) : JsonAdapter<AboutData>() {

	private val options: JsonReader.Options =
		JsonReader.Options.of(
			"publication",
			"phrase",
			"version_key",
			"version_value",
			"usid_key",
			"usid_value"
		)

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
		"publication")

	/**
	 * Uses the primitive long type, so usid_value is read as a number into a non-null Long.
	 */
	private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
		emptySet(), "usidValue")

	override fun toJson(writer: JsonWriter, value: AboutData?) {
		writeAboutData(writer, value)
	}

	override fun fromJson(reader: JsonReader): AboutData {
		var publication: String? = null
		var phrase: String? = null
		var versionKey: String? = null
		var versionValue: String? = null
		var usidKey: String? = null
		var usidValue: Long? = null
		reader.beginObject()
		while ( reader.hasNext()) {
			when ( reader.selectName(options)) {
				0 -> {
					// publication
					val publicationNonNull: String? = stringAdapter.fromJson(reader)
					// A key that is present but holds null fails here with unexpectedNull, before
					// the rest of the object is read.
					publication = publicationNonNull ?: throw Util.unexpectedNull("publication",
						"publication", reader)
				}
				1 -> {
					// phrase
					val phraseNonNull: String? = stringAdapter.fromJson(reader)
					phrase = phraseNonNull ?: throw Util.unexpectedNull("phrase", "phrase", reader)
				}
				2 -> {
					// versionKey
					val versionKeyNonNull: String? = stringAdapter.fromJson(reader)
					versionKey = versionKeyNonNull ?: throw Util.unexpectedNull("versionKey",
						"version_key", reader)
				}
				3 -> {
					// versionValue
					val versionValueNonNull: String? = stringAdapter.fromJson(reader)
					versionValue = versionValueNonNull ?: throw Util.unexpectedNull("versionValue",
						"version_value", reader)
				}
				4 -> {
					// usidKey
					val usidKeyNonNull: String? = stringAdapter.fromJson(reader)
					usidKey = usidKeyNonNull ?: throw Util.unexpectedNull("usidKey", "usid_key",
						reader)
				}
				5 -> {
					// usidValue
					val usidValueNonNull: Long? = longAdapter.fromJson(reader)
					usidValue = usidValueNonNull ?: throw Util.unexpectedNull("usidValue",
						"usid_value", reader)
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// Unknown keys are dropped, name first and then value, so they never reach the
					// required-field checks.
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// A key that was absent fails here with missingProperty. The checks run in argument order,
		// so an object missing both phrase and usid_value reports phrase.
		return AboutData(
			publication = publication ?: throw Util.missingProperty("publication", "publication",
				reader),
			phrase = phrase ?: throw Util.missingProperty("phrase", "phrase", reader),
			versionKey = versionKey ?: throw Util.missingProperty("versionKey", "version_key",
				reader),
			versionValue = versionValue ?: throw Util.missingProperty("versionValue",
				"version_value", reader),
			usidKey = usidKey ?: throw Util.missingProperty("usidKey", "usid_key", reader),
			usidValue = usidValue ?: throw Util.missingProperty("usidValue", "usid_value", reader)
		)
	}

	/**
	 * Keys come out in the same order fromJson matches them; a null value throws instead of
	 * writing JSON null.
	 */
	fun writeAboutData(writer: JsonWriter, value: AboutData?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("publication")
		stringAdapter.toJson(writer, value.publication)
		writer.name("phrase")
		stringAdapter.toJson(writer, value.phrase)
		writer.name("version_key")
		stringAdapter.toJson(writer, value.versionKey)
		writer.name("version_value")
		stringAdapter.toJson(writer, value.versionValue)
		writer.name("usid_key")
		stringAdapter.toJson(writer, value.usidKey)
		writer.name("usid_value")
		longAdapter.toJson(writer, value.usidValue)
		writer.endObject()
	}

	override fun toString(): String {
		// 31 equals 21 characters for "GeneratedJsonAdapter(", 9 for "AboutData" and 1 for ')'.
		return (25 + 6).let {
			StringBuilder(it).append("GeneratedJsonAdapter(").append("AboutData").append(')')
				.toString()
		}
	}
}
