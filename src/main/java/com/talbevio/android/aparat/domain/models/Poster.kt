/*
 * Small and big poster image strings; EMPTY, with both blank, fills Playlist.EMPTY.
 */
package com.talbevio.android.aparat.domain.models

data class Poster(
    val small: String,
    val big: String
) {
    companion object {
        val EMPTY = Poster("", "")
    }
}
