/*
 * Drives the TV playback screen by keeping one PlaybackState in the BaseViewModel. That state is
 * filled from the navigation arguments, from one-shot loads (video details, recommended list,
 * comments, channel playlist, profile videos) and from long-running flows (like toggling, comment
 * pages, playlists). The init block starts the loads, then starts the flow observers. All updates
 * go through setState or launchSetState, and each one copies the current state. The channel
 * playlist is requested only after the video-details collection returns, so it can read the
 * channel id from state.
 */
package com.talbevio.aparat.tv.features.playback

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.talbevio.android.aparat.domain.models.Comment
import com.talbevio.android.aparat.domain.models.ListContainer
import com.talbevio.android.aparat.domain.models.VideoDetails
import com.talbevio.aparat.features.likeToggle.LikeToggler
import com.talbevio.aparat.tv.features.comment.CommentsPresenter
import commentlist.CommentListToListRowMapper
import comments.MovieComments
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import likestatus.toLikeStatus
import listcontainer.ListContainerToListRowMapper
import listrows.PlaylistToListRowMapper
import listrows.RecommendedListToListRowMapper
import playbackstate.PlaybackState
import playbackstate.VideoToVideoDetailsMapper
import playlists.PlaylistPresenter
import profile.GetProfileVideosUseCase
import recommendation.GetRecommendedListUseCase
import result.Success
import timber.log.Timber
import videodetails.GetVideoDetailsUseCase

class PlaybackViewModel(
    private val getVideoDetailsUseCase: GetVideoDetailsUseCase,
    private val videoToVideoDetailsMapper: VideoToVideoDetailsMapper,
    private val getRecommendedListUseCase: GetRecommendedListUseCase,
    private val recommendedListToListRowMapper: RecommendedListToListRowMapper,
    val defaultDispatcher: CoroutineDispatcher,
    private val movieComments: MovieComments,
    private val playlistPresenter: PlaylistPresenter,
    private val playlistToListRowMapper: PlaylistToListRowMapper,
    private val likeToggler: LikeToggler,
    private val commentListToListRowMapper: CommentListToListRowMapper,
    private val getProfileVideosUseCase: GetProfileVideosUseCase,
    private val listContainerToListRowMapper: ListContainerToListRowMapper,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel<PlaybackState>(
    PlaybackState()
) {

    /**
     * Read once at construction. When video is null, only videoId is used to fetch everything.
     */
    private val playbackArgs = PlaybackArgs.from(savedStateHandle)

    /**
     * Each call only launches coroutines on viewModelScope and returns, so construction does not
     * wait for any network result.
     */
    init {
        loadInitialData()
        observeLikeState()
        observeState()
        observePlaylists()
    }

    // Position of the comment inside the comment row's adapter, together with the adapter size.
    fun createCommentRow(item: Any?): CommentsPresenter.CommentRow? {
        // Returns null for items that are not comments, and while no comment row exists or its
        // adapter is not an ArrayObjectAdapter. If the comment is not in the adapter, indexOf
        // yields -1.
        val comment = item as? Comment.CommentData ?: return null
        val adapter = state.commentList?.adapter as? ArrayObjectAdapter ?: return null
        return CommentsPresenter.CommentRow(
            adapter.indexOf(comment),
            adapter.size()
        )
    }

    fun updatePlaybackTracks(playbackTrack: List<*>) {
        launchSetState(viewModelScope) {
            copy(playbackTrack = playbackTrack)
        }
    }

    fun onCommentLinkClick() {
        // A missing or blank next link means there are no more pages, so nothing is launched. The
        // new page reaches state through movieComments.comments in observeState.
        val link = state.lastComment?.link?.next?.ifBlank { null } ?: return
        viewModelScope.launch {
            movieComments.loadMore(link)
        }
    }

    private fun bindPlaylists(list: List<*>) {
        launchSetState(viewModelScope) {
            copy(playlistList = playlistToListRowMapper.map(list))
        }
    }

    fun toggleLike() {
        viewModelScope.launch {
            // The toggle result is not applied here. It comes back through likeToggler.state and
            // is handled by setLikeState.
            likeToggler.toggle(state.likeState)
        }
    }

    fun clearPlaylist() {
        playlistPresenter.clear()
    }

    fun setAutoPlay(autoPlay: Boolean) {
        launchSetState(viewModelScope) {
            copy(autoPlay = autoPlay)
        }
    }

    private fun loadPlaylist() {
        // Called only after video details are collected, so the id comes from the fetched details.
        // If that fetch failed, it comes from whatever videoDetails state still holds.
        val channelId = state.videoDetails.channel.id
        viewModelScope.launch {
            playlistPresenter.load(channelId)
        }
    }

    // With a video in the arguments its details are shown at once; otherwise everything is fetched by id.
    private fun loadInitialData() {
        playbackArgs.video?.let { video ->
            viewModelScope.launch {
                try {
                    // The mapping runs off the calling dispatcher, and its result is shown before
                    // any network call.
                    val details = withContext(defaultDispatcher) {
                        videoToVideoDetailsMapper.map(video)
                    }
                    setVideoDetails(details)
                    val videoId = details.id
                    // loadVideoDetails only launches and returns, so its failures are not caught
                    // here. loadRecommended, loadComments and loadProfileVideos run in order, each
                    // suspending before the next starts.
                    loadVideoDetails(videoId)
                    loadRecommended(videoId)
                    movieComments.loadComments(videoId)
                    loadProfileVideos(details.channel.username)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        } ?: viewModelScope.launch {
            loadVideoDetails(playbackArgs.videoId)
            loadRecommended(playbackArgs.videoId)
            movieComments.loadComments(playbackArgs.videoId)
        }
    }

    private suspend fun setVideoDetails(details: VideoDetails) {
        setState {
            copy(videoDetails = details)
        }
    }

    private fun observeLikeState() {
        viewModelScope.launch {
            // collectLatest cancels an unfinished setLikeState when a newer toggler state arrives.
            likeToggler.state.collectLatest(::setLikeState)
        }
    }

    private fun observeState() {
        viewModelScope.launch {
            movieComments.comments.collectLatest { comment ->
                if (comment == Comment.empty()) return@collectLatest
                if (comment.data.isEmpty()) return@collectLatest
                setState {
                    copy(
                        commentList = commentListToListRowMapper.map(comment),
                        lastComment = comment
                    )
                }
            }
        }
    }

    private fun observePlaylists() {
        viewModelScope.launch {
            playlistPresenter.playlists.collectLatest(::bindPlaylists)
        }
    }

    private fun loadVideoDetails(videoId: String) {
        viewModelScope.launch {
            collectAndSetState(
                getVideoDetailsUseCase(
                    GetVideoDetailsUseCase.Params(videoId)
                )
            ) { result ->
                result.getOrNull()?.let {
                    // When the arguments carried a video, loadInitialData has already started
                    // profile videos. Starting them here only in the id-only path avoids a second
                    // collection.
                    if (playbackArgs.video == null) {
                        viewModelScope.launch {
                            loadProfileVideos(it.channel.username)
                        }
                    }
                    // On success, details, recommended and like info are replaced and any earlier
                    // error is cleared. On failure only error is set, so the details shown before
                    // remain.
                    copy(
                        videoDetails = it,
                        error = null,
                        recommended = it.recommended,
                        likeState = it.likeToggleInfo,
                    )
                } ?: copy(error = result.exceptionOrNull())
            }
            // Runs only once collectAndSetState returns, so it sees the details just stored.
            loadPlaylist()
        }
    }

    private suspend fun loadProfileVideos(username: String) {
        getProfileVideosUseCase(
            GetProfileVideosUseCase.Params(username)
        ).collectLatest { result ->
            if (result.isSuccess) {
                // profileRow is replaced on each successful emission. A failed emission is only
                // logged and leaves the previous row.
                setState {
                    copy(
                        profileRow = listContainerToListRowMapper.map(result.getOrDefault(ListContainer.empty()))
                    )
                }
            } else {
                Timber.d("while fetching channelVideos ${result.exceptionOrNull()}")
            }
        }
    }

    private suspend fun loadRecommended(videoId: String) {
        // Only a Success result changes state. Any other result is dropped without logging.
        val result = getRecommendedListUseCase(
            GetRecommendedListUseCase.Params(videoId)
        )
        if (result is Success) {
            val data = result.data
            // Both the row mapping and the state update run on defaultDispatcher.
            withContext(defaultDispatcher) {
                setState {
                    copy(recommendedListRow = recommendedListToListRowMapper.map(data))
                }
            }
        }
    }

    private suspend fun setLikeState(state: LikeToggler.State) {
        // A toggler state without info is ignored. Otherwise the info is written to
        // videoDetails.likeToggleInfo and to likeState together, so the two never disagree.
        val info = state.info ?: return
        setState {
            copy(
                videoDetails = videoDetails.copy(likeToggleInfo = info),
                likeState = info,
                likeStatus = state.status.toLikeStatus(),
            )
        }
    }
}
