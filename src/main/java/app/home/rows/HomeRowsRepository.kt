package app.home.rows

import com.talbevio.android.aparat.domain.models.Comment
import kotlinx.coroutines.flow.Flow

/**
 * The playback screen's rows, built anew as the comments, playlist, channel and video change.
 */
interface HomeRowsRepository {
    fun getHomeRows(
        comment: Flow<Comment>,
        playlist: Flow<PlaybackViewState.Playlist>,
        username: Flow<String>,
        videoId: Flow<String>,
    ): Flow<PlaybackRows>
}
