/*
 * Holds an id, a message and a list of new playlist ids with no fixed element type.
 */
package com.talbevio.android.aparat.domain.models

data class AddToPlaylistResult(
        val id: String,
        val message: String,
        val newPlaylistsIds: List<Any>
) {
    companion object {
        private val EMPTY = AddToPlaylistResult("", "", listOf())

    }
}
