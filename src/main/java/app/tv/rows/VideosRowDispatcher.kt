/*
 * Picks a row factory by the runtime type of the BaseRow. A VideosRow goes to VideoCardRowFactory,
 * and any other row, BaseRow.Unknown included, gets the shared placeholder row.
 */
package app.tv.rows

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow

import com.talbevio.aparat.tv.core.model.BaseRow
import com.talbevio.aparat.tv.core.model.VideosRow

import app.comments.CommentRowsBuilder

import javax.inject.Inject

class VideosRowDispatcher @Inject constructor(
    private val videosRowFactory: VideoCardRowFactory,
    private val commentsRowFactory: CommentRowsBuilder
) : FollowingChannelsNetworkDataSource {

    override fun createRow(row: BaseRow<*>): ListRow {
        return when (row) {
            is VideosRow -> videosRowFactory.createRow(row)
            else -> EMPTY_ROW
        }
    }

    companion object {
        // Returned for row types that have no factory
        private val EMPTY_ROW = ListRow(-999, null, ArrayObjectAdapter())
    }
}
