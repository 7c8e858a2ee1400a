package app.tv.rows

import androidx.leanback.widget.ListRow
import com.talbevio.aparat.tv.core.model.BaseRow

/**
 * Builds the Leanback row that shows a row of cards.
 */
interface FollowingChannelsNetworkDataSource {
    fun createRow(row: BaseRow<*>): ListRow
}
