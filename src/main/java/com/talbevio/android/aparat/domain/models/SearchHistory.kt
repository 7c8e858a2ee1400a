package com.talbevio.android.aparat.domain.models

/**
 * A past search query.
 */
data class SearchHistory(val text: String)
