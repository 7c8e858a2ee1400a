/*
 * Holds light and dark icon strings; empty() returns one shared instance with both strings blank.
 */
package com.talbevio.android.aparat.domain.models

data class SocialIcon(
    val light: String,
    val dark: String
) {
    companion object {

        private val emptyIcon = SocialIcon(light = "", dark = "")

        fun empty(): SocialIcon = emptyIcon
    }
}
