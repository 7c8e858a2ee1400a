package model

import java.util.Date

/**
 * A row of search_history: a query and when it was last searched.
 */
data class SearchHistoryEntity(val columnQuery: String, val lastUpdate: Date)
