package app.home.rows

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.channel.follow.FollowChannelUseCase
import app.flow.stateInScope
import app.livestream.GetChannelLiveStreamUseCase
import app.auth.LoginStateUseCase
import playback.compose.PlaybackComposeFragmentArgs
import app.playlist.PlaylistPresenter
import result.Failure
import result.Success
import app.statestore.StateStore
import app.videodetails.GetVideoDetailsUseCase
import com.talbevio.android.aparat.domain.models.Channel
import com.talbevio.android.aparat.domain.models.Comment
import com.talbevio.android.aparat.domain.models.ListVideo
import com.talbevio.android.aparat.domain.models.VideoDetails
import com.talbevio.android.aparat.domain.models.toChannel
import com.talbevio.android.auth.models.User
import com.talbevio.aparat.features.likeToggle.LikeToggler
import comments.CommentsUseCase
import dialog.ErrorMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import profile.usecase.RefreshProfileUseCase

class VideoDetailsViewModel(
    private val getVideoDetailsUseCase: GetVideoDetailsUseCase,
    private val getChannelLiveStreamUseCase: dagger.Lazy<GetChannelLiveStreamUseCase>,
    private val videoToVideoDetailsMapper: VideoDetailsMapper,
    val defaultDispatcher: CoroutineDispatcher,
    private val movieComments: CommentsUseCase,
    private val playlistPresenter: PlaylistPresenter,
    private val likeToggler: LikeToggler,
    savedStateHandle: SavedStateHandle,
    private val getLoginStateUseCase: LoginStateUseCase,
    private val followChannelUseCase: FollowChannelUseCase,
    private val getProfileUseCase: RefreshProfileUseCase,
    playbackRowsHandler: HomeRowsRepository,
) : StateStore<PlaybackViewState>(PlaybackViewState()) {
    private val savedStateArgs = PlaybackComposeFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Read once at construction and not refreshed later.
     */
    private var loggedIn = User.hasJwtToken()

    /**
     * Each input is narrowed to one field and deduplicated, so the rows are rebuilt only when that
     * field changes. The rows read PlaybackRows.EMPTY until the first combination arrives.
     */
    private val playbackRows = playbackRowsHandler.combineRows(
        stateFlow().map { it.comment }.distinctUntilChanged(),
        stateFlow().map { it.playList }.distinctUntilChanged(),
        stateFlow().map { it.username }.distinctUntilChanged(),
        stateFlow().map { it.videoId }.distinctUntilChanged(),
    ).stateInScope(viewModelScope, PlaybackRows.EMPTY)

    init {
        initFromSavedState()
        observeLikeState()
        observeComments()
    }

    private fun loadProfile() {
        launchSetState(viewModelScope) { it.copy(metaData = it.metaData.copy(isLoadingProfile = true)) }
        viewModelScope.launch {
            // The username is read from the current state when this coroutine runs. On the live
            // path, applyVideoDetails has already stored the channel by then.
            when (val result = getProfileUseCase.refreshProfile(RefreshProfileUseCase.Params(currentValue().metaData.videoDetails.channel.username))) {
                is Success -> setState {
                    it.copy(
                        metaData = it.metaData.copy(
                            videoDetails = it.metaData.videoDetails.copy(channel = result.data.toChannel()),
                            followStatus = resolveFollowStatus(result.data.follow),
                            isLoadingProfile = false,
                        ),
                        loadingProfileException = null,
                    )
                }

                is Failure -> {
                    setState {
                        it.copy(
                            metaData = it.metaData.copy(isLoadingProfile = false),
                            loadingProfileException = result.error,
                        )
                    }
                }
            }
        }
    }

    private fun presentChannelPlaylists() {
        viewModelScope.launch {
            playlistPresenter.present(currentValue().metaData.videoDetails.channel.id)
        }
    }
    private fun fetchLiveDetails(channelUsername: String) {
        // The check skips building the log message when no logging tree is planted.
        if (Logger.treeCount() != 0) Logger.log("fetchLiveDetails(), channelUsername=$channelUsername")
        viewModelScope.launch {
            try {
                // Only a Success updates the play link. A returned Failure leaves the state as it
                // was, while a thrown exception is stored as a loading error.
                val livePlaylist = getChannelLiveStreamUseCase.get().fetchChannel(channelUsername)
                if (livePlaylist is Success) {
                    setState { it.copy(playLink = livePlaylist.data.playLink) }
                }
            } catch (asyncException: Exception) {
                if (Logger.treeCount() != 0) Logger.error(asyncException, "while fetchLiveDetails")
                setState {
                    it.copy(
                        loadingVideoDetailsException = ErrorMapper.map(
                            asyncException,
                        ),
                    )
                }
            }
        }
    }
    /**
     * Without a video argument, only the id is known, so details and comments are fetched by id.
     * With one, the video is mapped straight away so its details show before any network call.
     */
    private fun initFromSavedState() {
        val video = savedStateArgs.video
        if (video == null) {
            viewModelScope.launch {
                fetchVideoDetails(savedStateArgs.videoId)
                // Setting videoId feeds the combined rows. It is set after the fetch is started,
                // not after it finishes.
                setState { it.copy(videoId = savedStateArgs.videoId) }
                movieComments.fetchComments(savedStateArgs.videoId)
            }
            return
        }
        viewModelScope.launch {
            try {
                // Mapping runs on the default dispatcher to keep it off the caller's thread.
                val videoDetails = withContext(defaultDispatcher) {
                    videoToVideoDetailsMapper.toVideoDetails(video)
                }
                applyVideoDetails(videoDetails, video.outputType)
                // Live streams get their play link from the channel's live stream and load the
                // channel profile. The video-details fetch and comments are skipped.
                if (video.outputType == ListVideo.OutputType.LIVE) {
                    fetchLiveDetails(videoDetails.channel.username)
                    loadProfile()
                    setState { it.copy(username = videoDetails.channel.username) }
                } else {
                    val videoId = videoDetails.id
                    fetchVideoDetails(videoId)
                    setState { it.copy(videoId = videoId) }
                    movieComments.fetchComments(videoId)
                    setState { it.copy(username = videoDetails.channel.username) }
                }
            } catch (e: Exception) {
                // A mapping failure is only logged. The state keeps whatever it held before.
                if (Logger.treeCount() != 0) Logger.error(e, "while val videoDetails: VideoDetails = withContext(defaultDispatcher)")
            }
        }
    }

    private fun fetchVideoDetails(videoId: String) {
        if (Logger.treeCount() != 0) Logger.log("fetchVideoDetails(), videoId=$videoId")
        viewModelScope.launch {
            getVideoDetailsUseCase(GetVideoDetailsUseCase.Params(videoId)).execute { state, videoDetailsResult ->
                if (videoDetailsResult.isSuccess) {
                    // A success whose value is null is still recorded as a loading error.
                    videoDetailsResult.getOrNull()?.let { videoDetails ->
                        if (videoDetails.playlist.videos.isNotEmpty()) {
                            setPlaylist(videoDetails.playlist.title, videoDetails.playlist.videos)
                        }
                        // Without a video passed in, the channel is only known once the details arrive
                        if (savedStateArgs.video == null) {
                            launchSetState(this@launch) { it.copy(username = videoDetails.channel.username) }
                        }
                        state.copy(
                            metaData = state.metaData.copy(
                                videoDetails = videoDetails,
                                followStatus = videoDetails.channel.follow.status,
                            ),
                            playLink = videoDetails.playLink,
                            likeToggleInfo = videoDetails.likeToggleInfo,
                        )
                    } ?: state.copy(
                        loadingVideoDetailsException = ErrorMapper.map(
                            videoDetailsResult.exceptionOrNull(),
                        ),
                    )
                } else {
                    val asyncException = videoDetailsResult.exceptionOrNull()
                    if (Logger.treeCount() != 0) {
                        if (asyncException != null) {
                            Logger.error(asyncException, "while fetchVideoDetails")
                        } else {
                            Logger.error("while fetchVideoDetails")
                        }
                    }
                    state.copy(
                        loadingVideoDetailsException = ErrorMapper.map(
                            videoDetailsResult.exceptionOrNull(),
                        ),
                    )
                }
            }
            // Reads the channel id from the current state at call time, not from the fetched
            // result.
            presentChannelPlaylists()
        }
    }

    private fun resolveFollowStatus(follow: Channel.Follow): Channel.Follow.Status {
        // An empty follow link overrides whatever status the server sent.
        return if (follow.link.isEmpty()) {
            Channel.Follow.Status.NO_LINK
        } else {
            follow.status
        }
    }

    private fun observeComments() {
        movieComments.comments
            .onEach { comment ->
                when {
                    // Error and empty comment results are dropped, so the last non-empty comments
                    // stay on screen.
                    comment == Comment.ERROR -> {
                    }

                    comment.commentData.isEmpty() -> {
                    }

                    else -> setState { it.copy(comment = comment) }
                }
            }
            .debounce(500L)
            .stateInScope(viewModelScope, Comment.ERROR)
            .launchIn(viewModelScope)
    }

    private fun observeLikeState() {
        viewModelScope.launch {
            likeToggler.state.collectLatest(::setLikeState)
        }
    }

    private suspend fun applyVideoDetails(
        details: VideoDetails,
        type: ListVideo.OutputType,
    ) {
        setState { previous ->
            previous.copy(
                metaData = previous.metaData.copy(
                    videoDetails = details,
                    outputType = type,
                ),
            )
        }
    }

    private suspend fun setLikeState(state: LikeToggler.State) {
        // A state with no result changes nothing, including likeException.
        val likeToggleInfo = state.result ?: return
        // likeToggleInfo is written both inside videoDetails and at the top level so the two stay
        // equal.
        setState { previousState ->
            previousState.copy(
                metaData = previousState.metaData.copy(videoDetails = previousState.metaData.videoDetails.copy(likeToggleInfo = likeToggleInfo)),
                likeToggleInfo = likeToggleInfo,
                likeException = ErrorMapper.map(state.throwable),
            )
        }
    }

    private fun setPlaylist(title: String, videoDetails: List<ListVideo>) {
        launchSetState(viewModelScope) { it.copy(playList = PlaybackViewState.Playlist(title, videoDetails)) }
    }
}
