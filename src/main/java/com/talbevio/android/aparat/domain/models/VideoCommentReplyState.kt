package com.talbevio.android.aparat.domain.models

import immutable.collections.StableList
import immutable.collections.stableListOf

/**
 * replies is typed Any, so readers must check each element's type.
 */
data class VideoCommentReplyState(
    val isLoading: Boolean = false,
    val nextPageUrl: String? = null,
    val replies: StableList<Any> = stableListOf()
)
