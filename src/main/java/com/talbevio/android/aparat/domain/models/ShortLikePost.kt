/*
 * Post summary whose comment policy stays a raw string, not ShortCommentPolicy.
 */
package com.talbevio.android.aparat.domain.models

data class ShortLikePost(
    val id: Long,
    val cover: String,
    val createdAt: Long,
    val description: String,
    val commentPolicy: String,
    val hashtags: List<String>
)
