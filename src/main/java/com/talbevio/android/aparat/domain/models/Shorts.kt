/*
 * Immutable model of a short video with its author, stats, action flags, and optional hashtags,
 * comment policy and recommendation source; date and type have defaults.
 */
package com.talbevio.android.aparat.domain.models

import kotlinx.collections.immutable.ImmutableList

data class Shorts(
    val id: Long,
    val user: ShortUser,
    val isMine: Boolean,
    val createdAt: Long,
    val coverUrl: String,
    val videoUrl: String,
    val stats: ShortStats,
    val description: String,
    val date: String? = null,
    val hasAction: ShortHasActions,
    val hashtags: ImmutableList<String>?,
    val commentPolicy: ShortCommentPolicy?,
    val recommendationSource: String?,
    val type: ShortType = ShortType.MAIN
) {
    /**
     * The empty companion lets other code declare extension members on Shorts.Companion.
     */
    companion object
}
