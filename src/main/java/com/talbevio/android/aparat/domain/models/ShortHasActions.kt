/*
 * Two flags recording whether an item is liked and bookmarked.
 */
package com.talbevio.android.aparat.domain.models

data class ShortHasActions(
    val liked: Boolean,
    val bookmarked: Boolean
)
