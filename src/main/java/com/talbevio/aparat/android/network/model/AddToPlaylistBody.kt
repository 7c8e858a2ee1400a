/*
 * Request body holding playlist ids and public and private titles as nullable strings.
 */
package com.talbevio.aparat.android.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddToPlaylistBody(@Json(name = "playlistIds") val ids: String?, @Json(name = "titles_public") val publicTitle: String?, @Json(name = "titles_private") val privateTitle: String?)
