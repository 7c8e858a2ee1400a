/*
 * Builds the playback screen state for one video or live stream, starting from navigation
 * arguments read out of the saved state. At construction it either maps a passed-in list video
 * into details or fetches details by id. It then loads comments, like state, the live link or the
 * channel profile, writing each result into one state store through setState or reduceIn. The
 * comment, playlist, username and video id fields of that state are fed back into the home rows
 * repository to derive playbackRows. Each load runs in its own coroutine in viewModelScope, so the
 * order in which fields fill in is not fixed.
 */
package app.home.rows

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.channel.follow.FollowChannelUseCase
import livestream.GetChannelLiveStreamUseCase
import app.auth.LoginStateUseCase
import playback.compose.PlaybackComposeFragmentArgs
import app.playlist.PlaylistPresenter
import app.like.state.LikeStateProvider
import result.Failure
import result.Success
import app.statestore.StateStore
import details.GetDetailsUseCase
import com.talbevio.android.aparat.domain.models.Channel
import com.talbevio.android.aparat.domain.models.Comment
import com.talbevio.android.aparat.domain.models.ListVideo
import com.talbevio.android.aparat.domain.models.VideoDetails
import com.talbevio.android.aparat.domain.models.toChannel
import com.talbevio.android.auth.models.User
import comments.CommentRepository
import event.Event
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import profile.usecase.RefreshProfileUseCase

/**
 * The store starts from a default PlaybackViewState, and every later change is a copy of the
 * current value.
 */
class VideoDetailsViewModel(
    private val getVideoDetailsUseCase: GetDetailsUseCase,
    private val getChannelLiveStreamUseCase: dagger.Lazy<GetChannelLiveStreamUseCase>,
    private val videoToVideoDetailsMapper: VideoDetailsMapper,
    val defaultDispatcher: CoroutineDispatcher,
    private val movieComments: CommentRepository,
    private val playlistPresenter: PlaylistPresenter,
    private val likeToggler: LikeStateProvider,
    savedStateHandle: SavedStateHandle,
    private val getLoginStateUseCase: LoginStateUseCase,
    private val followChannelUseCase: FollowChannelUseCase,
    private val getProfileUseCase: RefreshProfileUseCase,
    playbackRowsHandler: HomeRowsRepository,
) : StateStore<PlaybackViewState>(PlaybackViewState()) {
    /**
     * A null playbackArgs means only a video id was passed, and everything else must be fetched.
     */
    private val savedStateArgs = PlaybackComposeFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private var loggedIn = User.hasJwtToken()

    /**
     * Each input drops nulls and repeats, so the repository only sees real changes; Eagerly starts
     * collecting at construction and serves PlaybackRows.empty() until the first emission.
     * Property initializers run in textual order, so this is already wired before the init block
     * writes any state.
     */
    private val playbackRows = playbackRowsHandler.getHomeRows(
        stateFlow.mapNotNull { it.comment }.distinctUntilChanged(),
        stateFlow.mapNotNull { it.playList }.distinctUntilChanged(),
        stateFlow.mapNotNull { it.username }.distinctUntilChanged(),
        stateFlow.mapNotNull { it.videoId }.distinctUntilChanged(),
    ).stateIn(viewModelScope, SharingStarted.Eagerly, PlaybackRows.empty())

    /**
     * Each call launches its own coroutine, so none of them waits for another.
     */
    init {
        initFromSavedState()
        observeLikeState()
        observeComments()
    }

    /**
     * Reads the username from the current state when the coroutine runs, so the channel must
     * already be applied, as initFromSavedState does before calling this. On failure the old
     * channel is kept and only the loading flag and error change.
     */
    private fun loadProfile() {
        viewModelScope.reduceIn { it.copy(metaData = it.metaData.copy(isLoadingChannel = true)) }
        viewModelScope.launch {
            when (val result = getProfileUseCase.refreshProfile(RefreshProfileUseCase.Param(currentValue.metaData.videoDetails.channel.username))) {
                is Success -> setState {
                    copy(
                        metaData = metaData.copy(
                            videoDetails = metaData.videoDetails.copy(channel = result.data.toChannel()),
                            followStatus = resolveFollowStatus(result.data.follow),
                            isLoadingChannel = false,
                        ),
                        channelLoadingError = null,
                    )
                }

                is Failure -> {
                    setState {
                        copy(
                            metaData = metaData.copy(isLoadingChannel = false),
                            channelLoadingError = result.error,
                        )
                    }
                }
            }
        }
    }

    /**
     * Uses the channel id from whatever details are in state at launch time.
     */
    private fun presentChannelPlaylists() {
        viewModelScope.launch {
            playlistPresenter.present(currentValue.metaData.videoDetails.channel.id)
        }
    }
    /**
     * dagger.Lazy creates the use case on the first get() only, so it isn't built for non-live
     * videos. A non-Success result is ignored; only a thrown exception becomes a
     * loadingVideoDetailsException event.
     */
    private fun fetchLiveDetails(channelUsername: String) {
        // The treeCount check skips building the log message when no logging tree is planted.
        if (Logger.treeCount() != 0) Logger.log("fetchLiveDetails(), channelUsername=$channelUsername")
        viewModelScope.launch {
            try {
                val livePlaylist = getChannelLiveStreamUseCase.get()(channelUsername)
                if (livePlaylist is Success) {
                    setState { copy(playLink = livePlaylist.data.url) }
                }
            } catch (asyncException: Exception) {
                if (Logger.treeCount() != 0) Logger.error(asyncException, "while fetchLiveDetails")
                setState {
                    copy(
                        loadingVideoDetailsException = Event(
                            asyncException,
                        ),
                    )
                }
            }
        }
    }
    /**
     * Without playback args, details are fetched by the id in the args. With args, the mapped
     * details are shown at once, and the output type picks the live path or the full details
     * fetch.
     */
    private fun initFromSavedState() {
        val video = savedStateArgs.playbackArgs
        if (video == null) {
            viewModelScope.launch {
                // fetchVideoDetails launches and returns at once, so the video id and the comments
                // request do not wait for the details.
                fetchVideoDetails(savedStateArgs.videoId)
                setState { copy(videoId = savedStateArgs.videoId) }
                movieComments.fetchComments(savedStateArgs.videoId)
            }
            return
        }
        viewModelScope.launch {
            try {
                // Mapping runs on defaultDispatcher to keep it off the calling thread.
                val videoDetails = withContext(defaultDispatcher) {
                    videoToVideoDetailsMapper.map(video)
                }
                applyVideoDetails(videoDetails, video.getOutputType())
                // The live path never sets videoId and never fetches comments, so those
                // playbackRows inputs stay silent for live streams.
                if (video.getOutputType() == ListVideo.OutputType.LIVE) {
                    fetchLiveDetails(videoDetails.channel.username)
                    loadProfile()
                    setState { copy(username = videoDetails.channel.username) }
                } else {
                    val videoId = videoDetails.id
                    fetchVideoDetails(videoId)
                    setState { copy(videoId = videoId) }
                    movieComments.fetchComments(videoId)
                    setState { copy(username = videoDetails.channel.username) }
                }
            } catch (e: Exception) {
                // Only failures of mapping or applying the details land here; the calls above
                // launch their own coroutines, whose errors are not caught by this block.
                if (Logger.treeCount() != 0) Logger.error(e, "while val videoDetails: VideoDetails = withContext(defaultDispatcher)")
            }
        }
    }

    /**
     * For each result the lambda returns the next state from the given one. A success with a value
     * replaces the details, follow status, play link and like info. A success with no value, or a
     * failure, stores an Event holding the exception, which may be null.
     */
    private fun fetchVideoDetails(videoId: String) {
        if (Logger.treeCount() != 0) Logger.log("fetchVideoDetails(), videoId=$videoId")
        viewModelScope.launch {
            collectAndUpdate(getVideoDetailsUseCase.execute(GetDetailsUseCase.Params(videoId))) { state, videoDetailsResult ->
                if (videoDetailsResult.isSuccess) {
                    videoDetailsResult.getOrNull()?.let { videoDetails ->
                        if (videoDetails.playlist.videos.isNotEmpty()) {
                            setPlaylist(videoDetails.playlist.title, videoDetails.playlist.videos)
                        }
                        // Without a video passed in, the channel is only known once the details arrive
                        if (savedStateArgs.playbackArgs == null) {
                            // reduceIn on the enclosing launch scope sets the username here only
                            // when initFromSavedState could not, because it had no playback args.
                            this@launch.reduceIn { it.copy(username = videoDetails.channel.username) }
                        }
                        // The follow status is taken as sent here, unlike loadProfile, which
                        // passes it through resolveFollowStatus.
                        state.copy(
                            metaData = state.metaData.copy(
                                videoDetails = videoDetails,
                                followStatus = videoDetails.channel.follow.status,
                            ),
                            playLink = videoDetails.playLink,
                            likeToggleInfo = videoDetails.likeToggleInfo,
                        )
                    } ?: state.copy(
                        loadingVideoDetailsException = Event(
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
                        loadingVideoDetailsException = Event(
                            videoDetailsResult.exceptionOrNull(),
                        ),
                    )
                }
            }
            // Runs only after collectAndUpdate returns, so the channel id comes from the details
            // applied by then.
            presentChannelPlaylists()
        }
    }

    /**
     * A follow with an empty link always maps to NO_LINK, whatever status it carries; otherwise
     * the status is passed through unchanged.
     */
    private fun resolveFollowStatus(follow: Channel.Follow): Channel.Follow.Status {
        return if (follow.link.isEmpty()) {
            Channel.Follow.Status.NO_LINK
        } else {
            follow.status
        }
    }

    /**
     * ERROR and empty comments leave state untouched, so the last valid comment stays shown. State
     * is written in onEach, upstream of the 500 ms debounce, so the debounce does not delay the
     * update.
     */
    private fun observeComments() {
        movieComments.getComments()
            .onEach { comment ->
                when {
                    comment == Comment.ERROR -> {
                    }

                    comment.commentData.isEmpty() -> {
                    }

                    else -> setState { copy(comment = comment) }
                }
            }
            .debounce(500L)
            .stateIn(viewModelScope, SharingStarted.Eagerly, Comment.ERROR)
            .launchIn(viewModelScope)
    }

    /**
     * collectLatest cancels a setLikeState still running when a newer like state arrives.
     */
    private fun observeLikeState() {
        viewModelScope.launch {
            likeToggler.state.collectLatest(::setLikeState)
        }
    }

    /**
     * Sets only the details and output type; the play link and like info wait for the later
     * fetches.
     */
    private suspend fun applyVideoDetails(
        details: VideoDetails,
        type: ListVideo.OutputType,
    ) {
        setState {
            copy(
                metaData = metaData.copy(
                    videoDetails = details,
                    outputType = type,
                ),
            )
        }
    }

    /**
     * A state without a result returns early, so its throwable is not shown on its own. The like
     * info is written both inside the details and at the top level, so both copies agree.
     */
    private suspend fun setLikeState(state: LikeStateProvider.State) {
        val likeToggleInfo = state.result ?: return
        setState {
            copy(
                metaData = metaData.copy(videoDetails = metaData.videoDetails.copy(likeToggleInfo = likeToggleInfo)),
                likeToggleInfo = likeToggleInfo,
                likeException = Event(state.throwable),
            )
        }
    }

    /**
     * The playlist fills the playList input that drives playbackRows.
     */
    private fun setPlaylist(title: String, videoDetails: List<ListVideo>) {
        viewModelScope.reduceIn { it.copy(playList = PlaybackViewState.Playlist(title, videoDetails)) }
    }
}
