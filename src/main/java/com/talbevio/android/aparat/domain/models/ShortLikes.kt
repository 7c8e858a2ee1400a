/*
 * Pairs a ShortLikePost with a list of users.
 */
package com.talbevio.android.aparat.domain.models

data class ShortLikes(
    val post: ShortLikePost,
    val users: List<ShortUser>
)
