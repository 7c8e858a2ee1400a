/*
 * Reads and writes NetworkVerifyCode as a three-key JSON object through Moshi. fromJson fills
 * whichever of code, qrURL and text are present and leaves the rest null. toJson delegates to
 * writeNetworkVerifyCode, which writes the same keys in the same order.
 */
package com.talbevio.aparat.android.network.features.directlogin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkVerifyCodeJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkVerifyCode>() {

	/**
	 * Positions 0 to 2 must match the when branches in fromJson.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("code", "qrURL", "text")

	private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
		"code")

	override fun toJson(writer: JsonWriter, value: NetworkVerifyCode?) {
		writeNetworkVerifyCode(writer, value)
	}

	override fun fromJson(reader: JsonReader): NetworkVerifyCode {
		var code: String? = null
		var qrURL: String? = null
		var text: String? = null
		reader.beginObject()
		while ( reader.hasNext()) {
			when ( reader.selectName(options)) {
				0 -> {
					// code
					code = stringAdapter.fromJson(reader)
				}
				1 -> {
					// qrURL
					qrURL = stringAdapter.fromJson(reader)
				}
				2 -> {
					// text
					text = stringAdapter.fromJson(reader)
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// An unknown key and its value are both consumed, so extra server fields do
					// not break parsing.
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return NetworkVerifyCode(
			code = code,
			qrURL = qrURL,
			text = text
		)
	}

	fun writeNetworkVerifyCode(writer: JsonWriter, value: NetworkVerifyCode?) {
		// Writing a null object is rejected; wrap with nullSafe() to allow it.
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("code")
		stringAdapter.toJson(writer, value.code)
		writer.name("qrURL")
		stringAdapter.toJson(writer, value.qrURL)
		writer.name("text")
		stringAdapter.toJson(writer, value.text)
		writer.endObject()
	}

	override fun toString(): String {
		// 39 equals 21 characters for "GeneratedJsonAdapter(", 17 for "NetworkVerifyCode" and 1
		// for ')'.
		return (29 + 10).let {
			StringBuilder(it).append("GeneratedJsonAdapter(").append("NetworkVerifyCode")
				.append(')').toString()
		}
	}
}
