/*
 * A list of comments, with a string scrolling id alongside.
 */
package com.talbevio.android.aparat.domain.models

data class ShortCommentsData(
    val scrollingId:String,
    val comments:List<ShortComments>
)
