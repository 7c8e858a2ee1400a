/*
 * Closed set of two fixed tags, each carrying a constant string id.
 */
package com.talbevio.android.aparat.domain.models

sealed class Tags(val id: String) {
    data object Home : Tags("1")
    data object Live : Tags("28")
}
