/*
 * Converts the sync-verify JSON object to and from NetworkSyncVerify with Moshi. fromJson matches
 * each key against the options table and reads its value with the adapter cached for that type.
 * toJson hands off to writeSyncVerify, which emits the same eleven keys in the same order. Every
 * property is optional: a key that never appears leaves its property null, and keys outside the
 * table are skipped.
 */
package com.talbevio.aparat.android.network.features.directlogin.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkSyncVerifyJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkSyncVerify>() {

	/**
	 * Index order here is what the when branches in fromJson rely on, from 0 for id to 10 for jwt;
	 * the key "txt" at index 2 fills the message property, so inserting or reordering a key shifts
	 * every branch after it.
	 */
	private val options: JsonReader.Options =
		JsonReader.Options.of(
			"id",
			"type",
			"txt",
			"ltoken",
			"ltoken_old",
			"name",
			"email",
			"mobile_number",
			"username",
			"display_name",
			"jwt"
		)

	/**
	 * The boxed Int type lets id come back as null instead of a primitive.
	 */
	private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet()
		, "id")

	private val typeAdapter: JsonAdapter<NetworkSyncVerify.NetworkSyncVerifyType> =
		moshi.adapter(NetworkSyncVerify.NetworkSyncVerifyType::class.java, emptySet(), "type")

	/**
	 * This one string adapter serves all nine string properties, not only message.
	 */
	private val nullableStringAdapter: JsonAdapter<String?> =
		moshi.adapter(String::class.java, emptySet(), "message")

	override fun toJson(writer: JsonWriter, value: NetworkSyncVerify?) {
		writeSyncVerify(writer, value)
	}

	override fun fromJson(reader: JsonReader): NetworkSyncVerify {
		var id: Int? = null
		var type: NetworkSyncVerify.NetworkSyncVerifyType? = null
		var message: String? = null
		var ltoken: String? = null
		var ltokenOld: String? = null
		var name: String? = null
		var email: String? = null
		var mobileNumber: String? = null
		var username: String? = null
		var displayName: String? = null
		var jwt: String? = null
		reader.beginObject()
		while ( reader.hasNext()) {
			when ( reader.selectName(options)) {
				0 -> {
					// id
					id = nullableIntAdapter.fromJson(reader)
				}
				1 -> {
					// type
					type = typeAdapter.fromJson(reader)
				}
				2 -> {
					// message
					message = nullableStringAdapter.fromJson(reader)
				}
				3 -> {
					// ltoken
					ltoken = nullableStringAdapter.fromJson(reader)
				}
				4 -> {
					// ltokenOld
					ltokenOld = nullableStringAdapter.fromJson(reader)
				}
				5 -> {
					// name
					name = nullableStringAdapter.fromJson(reader)
				}
				6 -> {
					// email
					email = nullableStringAdapter.fromJson(reader)
				}
				7 -> {
					// mobileNumber
					mobileNumber = nullableStringAdapter.fromJson(reader)
				}
				8 -> {
					// username
					username = nullableStringAdapter.fromJson(reader)
				}
				9 -> {
					// displayName
					displayName = nullableStringAdapter.fromJson(reader)
				}
				10 -> {
					// jwt
					jwt = nullableStringAdapter.fromJson(reader)
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// selectName leaves an unmatched name unconsumed, so the name is skipped and
					// then its value, which keeps the reader on the next key.
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Nothing is required here, so an empty object yields a NetworkSyncVerify with every
		// property null.
		return NetworkSyncVerify(
			id = id,
			type = type,
			message = message,
			ltoken = ltoken,
			ltokenOld = ltokenOld,
			name = name,
			email = email,
			mobileNumber = mobileNumber,
			username = username,
			displayName = displayName,
			jwt = jwt
		)
	}

	/**
	 * A null value throws instead of writing JSON null; callers that need null output must wrap
	 * the adapter with nullSafe().
	 */
	fun writeSyncVerify(writer: JsonWriter, value: NetworkSyncVerify?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("id")
		nullableIntAdapter.toJson(writer, value.id)
		writer.name("type")
		typeAdapter.toJson(writer, value.type)
		writer.name("txt")
		nullableStringAdapter.toJson(writer, value.message)
		writer.name("ltoken")
		nullableStringAdapter.toJson(writer, value.ltoken)
		writer.name("ltoken_old")
		nullableStringAdapter.toJson(writer, value.ltokenOld)
		writer.name("name")
		nullableStringAdapter.toJson(writer, value.name)
		writer.name("email")
		nullableStringAdapter.toJson(writer, value.email)
		writer.name("mobile_number")
		nullableStringAdapter.toJson(writer, value.mobileNumber)
		writer.name("username")
		nullableStringAdapter.toJson(writer, value.username)
		writer.name("display_name")
		nullableStringAdapter.toJson(writer, value.displayName)
		writer.name("jwt")
		nullableStringAdapter.toJson(writer, value.jwt)
		writer.endObject()
	}

	override fun toString(): String {
		// 39 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 17 for
		// the class name and 1 for ')', so the builder never has to grow.
		return (29 + 10).let {
			StringBuilder(it).append("GeneratedJsonAdapter(").append("NetworkSyncVerify")
				.append(')').toString()
		}
	}
}
