/*
 * Holds an about text, plus a shared empty instance for fallbacks.
 */
package com.talbevio.android.aparat.domain.models

data class About(val about: String) {

    companion object {

        private val EMPTY = About("")

        fun getEmpty() = EMPTY

    }
}
