/*
 * Identifies a post by its numeric id only.
 */
package com.talbevio.android.aparat.domain.models

data class ShortPost(
    val id: Long
)
