/*
 * Holds one category tab's text label, type string and an optional count.
 */
package com.talbevio.android.aparat.domain.models

data class CategoryDataTab(
    val text: String,
    val type: String,
    val count: Int?
) {
    companion object {
        private val EMPTY = CategoryDataTab(text = "", type = "", count = null)
    }
}
