/*
 * Holds dark and light variants of an icon link, plus an empty default.
 */
package com.talbevio.android.aparat.domain.models

data class IconLink(
    val dark: String,
    val light: String
) {
    companion object {
        val empty: IconLink = IconLink("", "")
    }
}
