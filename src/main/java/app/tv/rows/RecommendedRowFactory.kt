package app.tv.rows

import androidx.leanback.widget.ListRow

import app.text.UiText

import com.talbevio.android.aparat.domain.models.ListContainer
import com.talbevio.android.aparat.domain.models.ListVideo
import com.talbevio.aparat.tv.R
import com.talbevio.aparat.tv.core.model.More
import com.talbevio.aparat.tv.core.model.Title
import com.talbevio.aparat.tv.core.model.VideosRow

import javax.inject.Inject

class RecommendedRowFactory @Inject constructor(
    private val listRowFactory: FollowingChannelsNetworkDataSource,
    private val movieMapper: VideoListMapper
) {

    /**
     * Null only when there are no containers at all. Otherwise the row has the first video of each
     * container that has one, in container order.
     */
    fun createRecommendedRow(input: List<ListContainer.DataContainer>): ListRow? {
        if (input.isEmpty()) {
            return null
        }
        // The first video of every container is recommended
        val videos =
            ArrayList<ListVideo>().also { list ->
                input.forEach {
                    // A container without videos adds none.
                    it.videos.firstOrNull()?.let(list::add)
                }
            }
        // newTitle overrides the empty title in the header, and the fixed id keeps the numeric row
        // id the same every time.
        val row =
            VideosRow(
                id = "recommended_videos",
                title = Title.empty,
                rowTitle = UiText.Resource(R.string.recommended_videos),
                videos = movieMapper.map(videos),
                more = More.empty
            )
        return listRowFactory.createRow(row = row)
    }
}
