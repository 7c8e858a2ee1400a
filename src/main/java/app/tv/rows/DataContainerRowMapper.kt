/*
 * Turns a DataContainer into a BaseRow for the row factories. Every display type except NONE
 * yields the same VideosRow, built from an id joined from the video uids, the container title and
 * the mapped videos. NONE yields BaseRow.Unknown. The More card target comes from the container's
 * button and is kept only for list links that have a key.
 */
package app.tv.rows

import com.talbevio.android.aparat.domain.models.ItemType
import com.talbevio.android.aparat.domain.models.ListContainer
import com.talbevio.aparat.tv.core.model.BaseRow
import com.talbevio.aparat.tv.core.model.More
import com.talbevio.aparat.tv.core.model.Open
import com.talbevio.aparat.tv.core.model.Title
import com.talbevio.aparat.tv.core.model.VideosRow
import javax.inject.Inject

class DataContainerRowMapper @Inject constructor(
    private val movieMapper: VideoListMapper
) : DataContainerToBaseRowMapper {

    override fun map(input: ListContainer.DataContainer): BaseRow<*> {
        // joinToString uses its default separator, so the uids "a1" and "b2" give the id "a1, b2".
        val id = input.videos.joinToString { it.uid }
        val more = buildMore(input.button.link.type, input.button.link.key)

        // The when has no else branch, so a new MoreType value will not compile until it is
        // handled here.
        return when (input.moreType) {
            ListContainer.DataContainer.MoreType.SLIDER -> {
                VideosRow(
                    id = id,
                    title = Title(input.title.text),
                    more = more,
                    videos = movieMapper.map(input.videos)
                )
            }
            ListContainer.DataContainer.MoreType.INFINITY -> {
                VideosRow(
                    id = id,
                    title = Title(input.title.text),
                    more = more,
                    videos = movieMapper.map(input.videos)
                )
            }
            ListContainer.DataContainer.MoreType.GRID -> {
                VideosRow(
                    id = id,
                    title = Title(input.title.text),
                    more = more,
                    videos = movieMapper.map(input.videos)
                )
            }
            ListContainer.DataContainer.MoreType.SINGLE -> {
                VideosRow(
                    id = id,
                    title = Title(input.title.text),
                    more = more,
                    videos = movieMapper.map(input.videos)
                )
            }
            ListContainer.DataContainer.MoreType.DETAILSIDE -> {
                VideosRow(
                    id = id,
                    title = Title(input.title.text),
                    more = more,
                    videos = movieMapper.map(input.videos)
                )
            }
            ListContainer.DataContainer.MoreType.NONE -> {
                BaseRow.Unknown
            }
        }
    }

    /**
     * Only an ItemType.LIST link with a non-blank key opens a category. A blank key such as " ",
     * or any other link type, gives More.empty, and BaseListRowFactory then shows no More card.
     */
    private fun buildMore(type: ItemType, id: String) = when (type) {
        ItemType.LIST -> {
            if (id.isNotBlank())
                More(
                    linkKey = id,
                    clickAction = Open.Category(id)
                )
            else
                More.empty
        }

        else -> {
            More.empty
        }
    }
}
