/*
 * Paging state for comment replies: a loading flag, a nullable next-page URL and an immutable list
 * of untyped reply items, all empty by default.
 */
package com.talbevio.android.aparat.domain.models

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class VideoCommentReplyState(
    val isLoading: Boolean = false,
    val nextPageUrl: String? = null,
    val replies: ImmutableList<Any> = persistentListOf()
)
