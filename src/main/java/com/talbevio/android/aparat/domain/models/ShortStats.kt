/*
 * Integer counters for likes, views, shares, comments and bookmarks.
 */
package com.talbevio.android.aparat.domain.models

data class ShortStats(
    val likes: Int,
    val views: Int,
    val shares: Int,
    val comments: Int,
    val bookmarks: Int
)
