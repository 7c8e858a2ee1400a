/*
 * Collapses a whole ListContainer into one video row. The videos of every data container are
 * concatenated in order, mapped, and handed to the row source, with the app name used as both id
 * and title.
 */
package app.tv.rows

import android.content.Context

import androidx.leanback.widget.ListRow

import com.talbevio.aparat.tv.R
import mapper.Mapper

import com.talbevio.android.aparat.domain.models.ListContainer
import com.talbevio.aparat.tv.core.model.More
import com.talbevio.aparat.tv.core.model.Title
import com.talbevio.aparat.tv.core.model.VideosRow

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ListContainerRowMapper @Inject constructor(
    @ApplicationContext
    private val context: Context,
    private val listRowFactory: FollowingChannelsNetworkDataSource,
    private val movieMapper: VideoListMapper
) : Mapper<ListContainer, ListRow?> {

    override fun map(input: ListContainer): ListRow? {
        // All videos of all containers end up in a single row
        val data = input.dataContainer.flatMap {
            it.videos
        }
        // A container with no videos at all gives null rather than an empty row.
        if (data.isEmpty()) {
            return null
        }
        // The id and the title read the same string, so every row built here shares one id.
        val id = context.resources.getString(R.string.app_name)
        val title = context.resources.getString(R.string.app_name)
        val row = VideosRow(
            id = id,
            title = Title(title),
            more = More.empty,
            videos = movieMapper.map(data)
        )
        return listRowFactory.createRow(row)
    }
}
