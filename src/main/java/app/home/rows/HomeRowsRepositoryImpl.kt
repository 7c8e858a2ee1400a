/*
 * Builds the rows for a playback screen from four input flows: comments, the current playlist, the
 * video id and the channel's username. Each input has its own pipeline that turns values into a
 * leanback ListRow and logs any error. An error makes that pipeline emit null instead, so one
 * failing source leaves the other rows in place. getHomeRows merges the four latest rows into a
 * PlaybackRows and runs the upstream work on the injected IO dispatcher.
 */
package app.home.rows

import androidx.leanback.widget.ListRow
import app.comments.CommentRowFactory
import app.tv.rows.RecommendedRowFactory
import app.tv.rows.TitledVideosRowFactory
import com.talbevio.android.aparat.domain.models.Comment
import com.talbevio.android.aparat.domain.models.ListContainer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import logging.Logger
import mapper.Mapper
import recommend.RecommendationUseCase
import recent.GetRecentVideosUseCase
import result.Failure
import result.Success
import dagger.Lazy

/**
 * The two use cases are wrapped in dagger Lazy, so each is only created on its first get() call,
 * when a video id or username first arrives.
 */
class HomeRowsRepositoryImpl constructor(
    private val getRecoms: Lazy<RecommendationUseCase>,
    private val recommendedListToListRowMapper: RecommendedRowFactory,
    private val playlistToListRowMapper: TitledVideosRowFactory,
    private val getLatestVideos: Lazy<GetRecentVideosUseCase>,
    private val commentListToListRowMapper: CommentRowFactory,
    private val listContainerToListRowMapper: Mapper<ListContainer, ListRow?>,
    private val ioDispatcher: CoroutineDispatcher
) : HomeRowsRepository {


    override fun getHomeRows(
        comment: Flow<Comment>,
        playlist: Flow<PlaybackViewState.Playlist>,
        username: Flow<String>,
        videoId: Flow<String>
    ): Flow<PlaybackRows> {

        // combine waits until every source has emitted once. Each source starts with null and
        // emits null on error, so an input that never emits or fails does not hold back the other
        // rows. debounce then drops any snapshot that is followed by another within 500 ms.
        return combine(
            commentRows(comment).onStart { emit(null) },
            playlistRows(playlist).onStart { emit(null) },
            recommendationRows(videoId).onStart { emit(null) },
            latestRows(username).onStart { emit(null) },
            ::PlaybackRows
        )
            .debounce(500)
            .flowOn(ioDispatcher)
    }

    /**
     * The catch comes after map, so it sees errors from both the source and createRow. Once it
     * emits null, this flow completes, and combine keeps that null as the comment row.
     */
    private fun commentRows(commentUiModelListFlow: Flow<Comment>) =
        commentUiModelListFlow
            .map(commentListToListRowMapper::createRow)
            .catch {
                Logger.d(it, "while createCommentsListRow()")
                emit(null)
            }

    private fun playlistRows(videoFlow: Flow<PlaybackViewState.Playlist>) =
        videoFlow
            .map {
                playlistToListRowMapper.createRow(
                    title = it.title,
                    videos = it.videos
                )
            }
            .catch {
                Logger.d(it, "while createPlaylistListRow()")
                emit(null)
            }

    /**
     * distinctUntilChanged skips a repeated video id, so re-emitting the same id does not trigger
     * another recommendation request.
     */
    private fun recommendationRows(videoIdFlow: Flow<String>) =
        videoIdFlow
            .distinctUntilChanged()
            .map {
                getRecoms.get()(RecommendationUseCase.Param(it))
            }
            .map {
                // Rethrowing a Failure's error sends use-case failures to the same catch as mapper
                // errors, so both end in a logged null row.
                when (it) {
                    is Success -> it.data
                    is Failure -> throw it.error
                }
            }
            .map(recommendedListToListRowMapper::createRecommendedRow)
            .catch {
                Logger.d(it, "while createRecomFlow()")
                emit(null)
            }

    private fun latestRows(channelName: Flow<String>) =
        channelName
            .distinctUntilChanged()
            .flatMapLatest { username ->
                getLatestVideos.get().execute(GetRecentVideosUseCase.Params(username))
                    .map {
                        // A failed result becomes ListContainer.empty rather than null, so the
                        // mapper decides what row, if any, an empty container gives.
                        if (it.isFailure) ListContainer.empty else it.getOrThrow()
                    }
                    .map { container ->
                        listContainerToListRowMapper.map(container)
                    }
                    .catch {
                        Logger.d(it, "while getRecentVideos()")
                        emit(null)
                    }
            }
}
