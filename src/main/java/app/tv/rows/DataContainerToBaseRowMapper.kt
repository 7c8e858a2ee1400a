package app.tv.rows

import com.talbevio.android.aparat.domain.models.ListContainer
import com.talbevio.aparat.tv.core.model.BaseRow
import mapper.Mapper

/**
 * Turns one server container into a row of cards.
 */
interface DataContainerToBaseRowMapper : Mapper<ListContainer.DataContainer, BaseRow<*>>
