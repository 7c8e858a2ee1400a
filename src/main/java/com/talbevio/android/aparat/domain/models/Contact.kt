/*
 * Immutable contact record with identifiers, an optional avatar, username and follow link, two
 * flags, and its ContactSource.
 */
package com.talbevio.android.aparat.domain.models

data class Contact(
    val name: String,
    val id: String,
    val findBy: String,
    val avatar: String?,
    val username: String?,
    val isExist: Boolean,
    val followLink: String?,
    val isFollowed: Boolean,
    val source: ContactSource
)
