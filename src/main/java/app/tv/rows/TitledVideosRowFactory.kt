/*
 * Builds a video row whose header comes from a format string filled with the given title, with no
 * More card, or returns null when there are no videos.
 */
package app.tv.rows

import android.content.Context

import androidx.leanback.widget.ListRow

import com.talbevio.aparat.tv.R
import com.talbevio.aparat.tv.core.model.More
import com.talbevio.aparat.tv.core.model.Title
import com.talbevio.aparat.tv.core.model.VideosRow

import com.talbevio.android.aparat.domain.models.ListVideo

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class TitledVideosRowFactory @Inject constructor(
    @ApplicationContext
    private val context: Context,
    private val listRowFactory: FollowingChannelsNetworkDataSource,
    private val movieMapper: VideoListMapper
) {
    fun createRow(
        title: String,
        videos: List<ListVideo>
    ): ListRow? {
        if (videos.isEmpty()) {
            return null
        }
        // getString without arguments returns the unformatted template, so the id stays the same
        // for every title and only the displayed title text changes.
        val id = context.resources.getString(R.string.title_titled_video_row)
        val videosTitle = context.resources.getString(R.string.title_titled_video_row, title)
        val row = VideosRow(
            id = id,
            title = Title(videosTitle),
            more = More.empty,
            videos = movieMapper.map(videos)
        )
        return listRowFactory.createRow(row)
    }
}
