/*
 * A link with saved and toggling flags; toggling defaults to false, and EMPTY also sets both flags
 * false.
 */
package com.talbevio.android.aparat.domain.models

data class PrivateSavedPlayList(
    val link: String,
    val saved: Boolean,
    val toggling: Boolean = false
) {

    companion object {
        val EMPTY = PrivateSavedPlayList(
            "",
            false,
            false
        )
    }
}
