/*
 * Maps one JSON object carrying uid, date, duration, posters, visit count and sender fields onto
 * an immutable Kotlin value via Moshi. The date, bigPoster, smallPoster, visitCount, senderName
 * and officialChannel properties are read from keys with different names, such as sdate and
 * official.
 */
package com.talbevio.aparat.android.network.model.search

import com.talbevio.aparat.android.network.model.NetworkListVideo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * uid, title, description, profilePhoto, watch and officialChannel are nullable, so Moshi accepts
 * null for them; the remaining fields require non-null values.
 */
@JsonClass(generateAdapter = true)
data class NetworkLongs(
    @Json(name= "uid")
    val uid: String?,
    @Json(name= "sdate")
    val date: String,
    @Json(name= "title")
    val title: String?,
    @Json(name= "username")
    val username: String,
    @Json(name= "duration")
    val duration: String,
    @Json(name= "big_poster")
    val bigPoster: String,
    @Json(name= "visit_cnt")
    val visitCount: String,
    @Json(name= "sender_name")
    val senderName: String,
    @Json(name= "description")
    val description: String?,
    @Json(name= "small_poster")
    val smallPoster: String,
    @Json(name= "profilePhoto")
    val profilePhoto: String?,
    @Json(name= "watch")
    val watch: NetworkSearchLongsWatch?,
    @Json(name= "official")
    val officialChannel: NetworkListVideo.YesNo?,
)
