/*
 * Converts a domain search history entry into its stored entity. The text becomes columnQuery, and
 * lastUpdate is set to the current time on every map call.
 */
package app.mapper2

import model.SearchHistoryEntity
import mapper.Mapper
import com.talbevio.android.aparat.domain.models.SearchHistory
import java.util.Date
import javax.inject.Inject

class SearchHistoryEntityMapper @Inject constructor() : Mapper<SearchHistory, SearchHistoryEntity> {
    override fun map(input: SearchHistory): SearchHistoryEntity {
        return input.toEntity()
    }

    private fun SearchHistory.toEntity() = SearchHistoryEntity(
        columnQuery = text,
        lastUpdate = Date(),
    )
}
