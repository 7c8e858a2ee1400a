/*
 * Tag with an optional name, a live flag and a mutable selection flag.
 */
package com.talbevio.android.aparat.domain.models

data class Tag(
    val id: String,
    val name: String?,
    val isLive: Boolean,
    var isSelected: Boolean
) {
    companion object
}
