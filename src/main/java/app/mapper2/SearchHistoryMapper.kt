/*
 * Converts a stored search history entity back into the domain entry. Only columnQuery is carried
 * over, as text; lastUpdate is not kept.
 */
package app.mapper2

import model.SearchHistoryEntity
import mapper.Mapper
import com.talbevio.android.aparat.domain.models.SearchHistory
import javax.inject.Inject

class SearchHistoryMapper @Inject constructor() : Mapper<SearchHistoryEntity, SearchHistory> {
    override fun map(input: SearchHistoryEntity): SearchHistory {
        return input.toSearchHistory()
    }

    private fun SearchHistoryEntity.toSearchHistory() = SearchHistory(
        text = columnQuery
    )
}
