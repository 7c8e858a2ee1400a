/*
 * Drives the TV video detail screen: it loads a live stream, a direct URL or a video's details,
 * builds the Media3 media source, and publishes everything as one Resource<VideoUiState> in
 * stateFlow. One-off player and navigation commands go out through eventChannel instead. Loading
 * starts in init from the saved navigation route, and a video's details then start parallel loads
 * of recommendations, comments and recent channel videos. Each of those merges only its own field
 * into the state through stateFlow.update, with the package's callback classes using the internal
 * helpers ensureState and toItemsState. Player errors follow a retry schedule held in retryIndex
 * and retryDelays, which dismissError and reload reset.
 */
package detail.tv

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.navigation.toRoute
import com.talbevio.android.aparat.domain.models.Comment
import com.talbevio.android.aparat.domain.models.Like
import com.talbevio.android.aparat.domain.models.ListVideo
import com.talbevio.android.aparat.domain.models.Playlist
import com.talbevio.android.aparat.domain.models.VideoDetails
import com.talbevio.android.aparat.domain.models.WatchTimeEvent
import app.comment.GetCommentsUseCase
import app.like.usecase.LikeUseCase
import app.player.detail.DetailDestination
import app.player.detail.DetailUiState
import app.player.detail.LoadState
import app.player.detail.MenuItem
import app.player.detail.PlayerControl
import app.player.detail.PlayerError
import app.player.detail.PlayerEvent
import app.player.detail.StatParameters
import app.player.ui.PlayerUiState
import app.ui.state.LoadState as ActionLoadState
import app.ui.toChannel
import app.ui.toVideoList
import app.video.Resource
import app.video.Video
import app.video.VideoRow
import app.video.errorResource
import app.video.successResource
import app.watchtime.WatchTimeReporter
import details.GetDetailsUseCase
import errors.AppError
import errors.GeneralError
import errors.NetworkError
import java.io.IOException
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import livestream.GetChannelLiveStreamUseCase
import mapping.getString
import mapping.toErrorMessage
import result.Failure
import result.Success
import recent.GetRecentVideosUseCase
import recommend.RecommendationUseCase
import com.talbevio.aparat.tv.R.drawable as Drawables
import com.talbevio.aparat.tv.R.string as Strings
import route.toVideoParams
import videostate.VideoUiState

@HiltViewModel
class VideoViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val getLikes: LikeUseCase,
    private val getComments: GetCommentsUseCase,
    private val getDetails: GetDetailsUseCase,
    private val getRecoms: RecommendationUseCase,
    private val getRecentVideos: GetRecentVideosUseCase,
    private val sendWatchTimeEvents: WatchTimeReporter,
    private val dataSourceFactory: DataSource.Factory,
    private val getChannelLiveStream: GetChannelLiveStreamUseCase,
    private val cacheDataSourceFactory: CacheDataSource.Factory,
) : AndroidViewModel(application) {

    /**
     * The navigation arguments are read once from the SavedStateHandle. They supply the URL, the
     * resume position and the video or channel parameters.
     */
    private val savedArgs: DetailDestination = savedStateHandle.toRoute<DetailDestination>()
    private var playlistParams: Video = savedArgs.toVideoParams()

    /**
     * This is internal so the callback classes in this package can write to it. The screen only
     * sees the read-only state.
     */
    internal val stateFlow: MutableStateFlow<Resource<VideoUiState>> = MutableStateFlow(Resource.Loading())
    val state: StateFlow<Resource<VideoUiState>> = stateFlow.asStateFlow()

    /**
     * Events are buffered until the screen collects them. The result of trySend is not checked
     * anywhere, so an event offered while the buffer is full is not delivered.
     */
    private val eventChannel = Channel<PlayerEvent>(Channel.BUFFERED)
    val eventFlow: Flow<PlayerEvent> = eventChannel.receiveAsFlow()

    /**
     * Holds the job of the most recent retryLoad launch so that reload can cancel a pending
     * delayed retry.
     */
    private var stateJob: Job? = null

    /**
     * Position in retryDelays of the next retry. It is advanced by retryLoad and set back to 0 by
     * dismissError and reload.
     */
    private val retryIndex = AtomicInteger(0)

    /**
     * Delays in milliseconds for successive retries: 5s, 10s, 30s and 60s.
     */
    private val retryDelays: List<Long> = listOf(
        DELAY_ATTEMPT_1,
        DELAY_ATTEMPT_2,
        DELAY_ATTEMPT_3,
        DELAY_ATTEMPT_4,
    )

    /**
     * The playback position to resume from. onPlayerError overwrites it for non-live playback, so
     * a rebuilt source starts where the error happened.
     */
    private var startPosition: Long = savedArgs.playerPosition

    /**
     * A single HLS factory built over the caching data source. createHlsSource configures it and
     * reuses it for every HLS source.
     */
    private val hlsFactory: HlsMediaSource.Factory = HlsMediaSource.Factory(cacheDataSourceFactory)

    init {
        // With a direct URL the player can start before details arrive. Otherwise the state first
        // shows Loading with the cover image while the stream or details load.
        if (savedArgs.url.isNotEmpty()) {
            loadVideoFromUrl(savedArgs.url)

        } else {
            stateFlow.value = Resource.Loading(VideoUiState(LoadState.Ready(), DetailUiState(cover = playlistParams.bigImage)))
            loadPlaylistOrVideo(playlistParams)
        }
    }

    private fun loadVideoFromUrl(url: String) {
        val id = playlistParams.id
        val title = playlistParams.title
        val postUrl = playlistParams.description
        val initialPoster = playlistParams.bigImage

        // The cover is shown only when starting from 0. Resuming from a saved position leaves
        // cover null.
        val poster = when {
            startPosition == 0L -> initialPoster
            else -> null
        }
        val content = DetailUiState(id = id, title = title, cover = poster, description = postUrl)

        val player = PlayerUiState(
            isLive = false,
            playerPosition = startPosition,
            playerSource = createSource(url),
        )

        // The player source is published first. Details are then fetched with withPlayer = false
        // so they fill in content without replacing this player.
        updateContent(content, player)
        loadVideo(withPlayer = false)
    }

    private fun loadPlaylistOrVideo(params: Video) {
        // Live items are loaded through the channel's username. Other items are loaded through
        // their video id.
        when (params.isLive) {
            true -> loadPlaylist(params.channel.username)
            false -> loadVideo(params.id)
        }
    }

    private fun loadVideoDetails(id: String, onSuccess: (VideoDetails) -> Unit) {
        viewModelScope.launch {
            // collect suspends inside viewModelScope, so the callback keeps receiving results
            // until the flow completes or the view model is cleared.
            getDetails.execute(GetDetailsUseCase.Params(id)).collect(
                LoadVideoCallback(onSuccess, this@VideoViewModel)
            )
        }
    }

    private fun loadVideo(
        videoId: String = playlistParams.id, withPlayer: Boolean = true
    ) {
        // The default videoId comes from the navigation parameters, so reload and init load the
        // same video.
        loadVideoDetails(videoId) { video ->
            handleVideoDetails(withPlayer, video)
        }
    }

    private fun handleVideoDetails(
        withPlayer: Boolean,
        detail: VideoDetails,
    ) {
        val id = detail.id
        val title = detail.title
        val description = detail.description
        // A null statUrl becomes an empty string so DetailUiState always gets a non-null stateUrl.
        val statUrl = detail.statUrl.orEmpty()
        val like = detail.likeToggleInfo.count
        val date = detail.readableUploadDate
        val visits = detail.readableVisitCount
        val channel = toChannel(detail.channel)
        val playlist = detail.playlist.loadPlaylistItem()
        val playlistVideos = toVideoList(detail.playlist.videos)
        val poster = detail.poster.big

        // Same rule as in loadVideoFromUrl: the poster only appears when playback starts from
        // position 0.
        val posterUrl = when {
            startPosition == 0L -> poster
            else -> null
        }

        // Keeps the current action items but applies the like status of the loaded video
        val actions = toItemsState(
            ensureState(stateFlow.value.data).content.actions,
            toggleLikeStatusCode(detail.likeToggleInfo),
            ActionLoadState.Normal,
        )

        val content = DetailUiState(
            id = id,
            title = title,
            likeUrl = detail.likeToggleInfo.link,
            likeCount = like,
            cover = posterUrl,
            stateUrl = statUrl,
            visitCount = visits,
            uploadDate = date,
            description = description,
            playlist = playlist,
            channel = channel,
            nextVideos = playlistVideos,
            actions = actions,
        )

        // When false, the player built earlier by loadVideoFromUrl is kept. If the state has no
        // data yet, ensureState supplies a default player state.
        val player = if (withPlayer) {
            PlayerUiState(
                isLive = false,
                playerPosition = startPosition,
                playerSource = buildSource(detail.hls_link),
            )
        } else {
            ensureState(stateFlow.value.data).playerState
        }

        updateContent(content, player)
        // These three loads run in parallel after content is set. They never replace this content
        // wholesale because each one copies only its own field.
        loadRecommendedVideos(detail.id)
        loadComments(detail.id)
        loadRecentVideos(detail.channel.username)
    }

    private fun loadComments(videoId: String) {
        viewModelScope.launch {
            // Collection runs in viewModelScope. Each emitted Result is merged into the state by
            // CommentsCallback.
            getComments.execute(GetCommentsUseCase.Param(videoId))
                .collect(CommentsCallback(this@VideoViewModel))
        }
    }

    private fun loadRecentVideos(channelId: String) {
        viewModelScope.launch {
            getRecentVideos.execute(GetRecentVideosUseCase.Params(channelId))
                .collect(RecentVideosCallback(this@VideoViewModel))
        }
    }

    private fun Playlist.loadPlaylistItem(): VideoRow? {
        // An empty playlist gives null, so no playlist row is shown.
        return if (videos.isNotEmpty()) {
            VideoRow(
                rowId = PLAYLIST_KEY,
                title = title,
                videos = toVideoList(videos),
            )
        } else null
    }

    private fun loadRecommendedVideos(videoId: String) {
        viewModelScope.launch {
            // The use case is invoked directly and returns a single result, not a flow. Any
            // non-Success result leaves the state as it is.
            val result = getRecoms(RecommendationUseCase.Param(videoId))
            if (result is Success) {
                val relatedItems = result.data
                    .flatMap { container ->
                        toVideoList(container.videos)
                    }
                    .toImmutableList()

                val items = VideoRow(
                    rowId = RECOMMENDED_VIDEOS_KEY,
                    title = getString(Strings.recommended_videos),
                    videos = relatedItems,
                )

                // Copies only recommendedVideos into the latest state, so it does not matter
                // whether the comments and recent-videos loads finish first.
                stateFlow.update { state ->
                    successResource(
                        ensureState(state.data).copy(
                            content = ensureState(state.data).content.copy(
                                recommendedVideos = items,
                            ),
                        ),
                    )
                }
            }
        }
    }

    private fun loadPlaylist(playlistId: String) {
        viewModelScope.launch {
            // The result can be a Success, a Failure, or neither. In the third case nothing is
            // written and the state stays as it was.
            val result = getChannelLiveStream(playlistId)

            if (result is Success) {
                val content = result.data

                val url = content.url

                // A successful response with an empty stream URL is reported as a network error.
                if (url.isNotEmpty()) {

                    // Live content is rebuilt from the navigation parameters with every control
                    // button. The player source is built from the stream URL and marked live, and
                    // loadingState becomes Ready.
                    stateFlow.update { state ->

                        val s = DetailUiState(
                            id = playlistParams.id,
                            title = playlistParams.title,
                            cover = playlistParams.bigImage,
                            visitCount = playlistParams.viewCount,
                            uploadDate = playlistParams.releaseDate,
                            channel = playlistParams.channel,
                            actions = PlayerControl.allButtons,
                        )

                        successResource(
                            ensureState(state.data).copy(
                                loadingState = LoadState.Ready(),
                                content = s,
                                playerState = PlayerUiState(isLive = true, playerSource = buildSource(url)),
                            )
                        )
                    }

                    // Comments are not loaded for live streams. Recommendations use the video id
                    // and recent videos use the channel's username.
                    loadRecommendedVideos(playlistParams.id)
                    loadRecentVideos(playlistParams.channel.username)

                } else {
                    stateFlow.value = errorResource(
                        PlayerError(
                            NetworkError(IOException()).toErrorMessage(getApplication<Application>())
                        )
                    )
                }
            }

            // A second check rather than an else: a result that is neither Success nor Failure
            // falls through both branches.
            if (result is Failure) {
                val throwable = result.error
                stateFlow.value = errorResource(
                    PlayerError(
                        GeneralError(throwable).toErrorMessage(getApplication<Application>())
                    )
                )
            }
        }
    }

    fun onUrlChanged(url: String) {
        // An empty like URL is ignored, so the LIKE action never enters Loading without a request
        // behind it.
        if (url.isEmpty()) return
        viewModelScope.launch {
            // The LIKE action is put into Loading before the request. LikeCallback later returns
            // it to Normal on both success and failure.
            updateItemsProgress(ActionLoadState.Loading)
            getLikes.execute(LikeUseCase.Param(url))
                .collect(LikeCallback(this@VideoViewModel))
        }
    }

    fun retryCurrent() {
        // The playlist videos may be null when nothing has loaded or the video has no playlist.
        eventChannel.trySend(
            PlayerEvent.Relaunch(
                params = playlistParams,
                itemsState = state.value.data?.content?.playlist?.videos,
            ),
        )
    }

    fun dismissError() {
        val current = state.value.data
        // With no data there is nothing to copy. The retry counter is still reset so the next
        // error starts from the first delay.
        if (current != null) {
            stateFlow.value = successResource(current.copy(loadingState = LoadState.Ready(false)))
        }
        retryIndex.set(0)
    }

    fun reload() {
        retryIndex.set(0)
        // Cancelling stops a retry that is waiting in delay, so it cannot fire after this fresh
        // load starts.
        stateJob?.cancel()
        loadPlaylistOrVideo(playlistParams)
    }

    fun sendWatchTimeEvent(stateUrl: String, params: StatParameters) {
        viewModelScope.launch {
            // The StatParameters fields are passed positionally, so their order must match the
            // WatchTimeEvent constructor.
            sendWatchTimeEvents.reportWatchTime(
                stateUrl,
                WatchTimeEvent(
                    params.tech,
                    params.speed,
                    params.watchTime,
                    params.dropFrames,
                    params.stalledCnt,
                    params.bufferLength,
                    params.completed,
                    params.playerType,
                    params.isFocusTab,
                    params.currentState,
                    params.isAutoQuality,
                    params.currentPlayerTime,
                    params.playerResolution,
                    params.trafficSourceDetails,
                ),
            )
        }
    }

    /**
     * At the video's end, hands the screen this video and the ones that follow it: those after it
     * in its playlist, or the recommended videos when none follow.
     */
    fun onNext() {
        val content = ensureState(state.value.data).content
        // Example: nextVideos [a, b, c, d] with current id b gives [c, d]. If the id is d or is
        // not in the list, the result is empty and the recommended videos are sent instead.
        val following = content.nextVideos?.dropWhile { it.id != content.id }?.drop(1)
        eventChannel.trySend(
            PlayerEvent.OnFinish(
                playlistParams,
                following?.takeIf { it.isNotEmpty() }?.toImmutableList() ?: content.recommendedVideos?.videos,
            )
        )
    }

    fun onPlayerError(playbackException: PlaybackException, position: Long) {
        val playerState = ensureState(stateFlow.value.data).playerState
        // Live playback is the only case where a general playback error is retried by reloading
        // the stream.
        val isInUpdate = playerState.isLive

        // Positions are not saved for live streams, so a reload joins the live edge rather than an
        // old position.
        if (!isInUpdate) {
            startPosition = position
        }

        when (playbackException.errorCode) {
            // Falling behind the live window is ignored here, with no retry and no error state.
            PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW -> Unit

            // Network failures go through the retry schedule. Each retry asks the screen to
            // prepare the player again instead of reloading data.
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED -> {

                retryLoad(
                    NetworkError(
                        IOException(
                            playbackException.message,
                            playbackException.cause
                        )
                    )
                ) { onRetryNetworkError(this) }
            }

            else -> {
                val exception = GeneralError(playbackException)

                // Live streams retry by fetching the stream again. Other videos show a full-screen
                // error at once with no retry.
                if (isInUpdate) {
                    retryLoad(exception) { onRetryPlaybackError(this) }

                } else stateFlow.value = errorResource(
                    PlayerError(exception.toErrorMessage(getApplication<Application>()))
                )
            }
        }
    }

    // Retries after growing delays; the last attempt shows the error inside the content
    private fun retryLoad(
        error: AppError,
        onFailure: () -> Unit,
    ) {
        // Without data there is no state to copy for a retry, so the error is dropped.
        val b = state.value.data ?: return
        stateJob = viewModelScope.launch {
            // Example: with 4 delays, calls at index 0 to 2 show Ready(true) and wait 5s, 10s and
            // then 30s. Index 3 shows the error inside the content and waits 60s before a last
            // try. Index 4 replaces the whole state with the error.
            if (retryIndex.get() >= retryDelays.size) {
                stateFlow.value = errorResource(
                    PlayerError(error.toErrorMessage(getApplication<Application>()))
                )
            } else {
                // On the last scheduled attempt the error is shown in loadingState while the
                // content stays visible.
                if (retryIndex.get() == retryDelays.lastIndex) {
                    stateFlow.value = successResource(
                        b.copy(
                            loadingState = LoadState.Error(
                                PlayerError(error.toErrorMessage(getApplication<Application>()))
                            ),
                        ),
                    )
                } else {
                    stateFlow.value = successResource(b.copy(loadingState = LoadState.Ready(true)))
                }
                // getAndIncrement reads the current delay and advances the counter in one step.
                // The counter only returns to 0 through dismissError or reload.
                val retryTime = retryDelays[retryIndex.getAndIncrement()]
                delay(retryTime)
                onFailure()
            }
        }
    }

    private fun onRetryPlaybackError(viewModel: VideoViewModel) {
        // Reloads by the channel's username, the same key loadPlaylistOrVideo uses for live items.
        viewModel.loadPlaylist(viewModel.playlistParams.channel.username)
    }

    private fun onRetryNetworkError(viewModel: VideoViewModel) {
        // Only sends a Prepare event. Rebuilding the player is left to whoever collects eventFlow.
        viewModel.eventChannel.trySend(PlayerEvent.Prepare)
    }

    internal fun toCommentItems(comment: Comment): ImmutableList<MenuItem.Comment> {
        return comment
            .commentData
            .map { data ->
                MenuItem.Comment(
                    data.channel.name,
                    data.channel.photo,
                    data.body,
                    data.date,
                )
            }
            .toImmutableList()
    }

    internal fun formatCommentCount(comment: Comment): String {
        // The count is the number of comments in this response, not a total from the server.
        val count = comment.commentData.size
        return when {
            // Example: 40 comments gives "40+", 12 gives "12", and an empty list gives "0".
            count >= MAX_COMMENT_COUNT -> "${comment.commentData.size}+"
            else -> comment.commentData.size.toString()
        }
    }

    internal fun toggleLikeStatusCode(info: Like.LikeToggleInfo): Int {
        // Returns a drawable resource id. The when covers both statuses, so a new status value
        // will not compile until it is handled here.
        return when (info.status) {
            Like.LikeToggleInfo.LikeStatus.LIKE -> Drawables.liked
            Like.LikeToggleInfo.LikeStatus.UNLIKE -> Drawables.not_liked
        }
    }

    private fun updateContent(
        content: DetailUiState,
        player: PlayerUiState,
    ) {
        // Replaces the content, player and loadingState in one atomic update and keeps any other
        // VideoUiState fields from the current state.
        stateFlow.update { state ->
            successResource(
                ensureState(state.data).copy(
                    loadingState = LoadState.Ready(),
                    content = content,
                    playerState = player,
                )
            )
        }

    }

    internal fun toItemsState(
        items: List<PlayerControl>,
        likeStatus: Int,
        likeState: ActionLoadState,
    ): ImmutableList<PlayerControl> {
        // Only the item named LIKE changes. The others are kept as they are, and a list without a
        // LIKE item comes back unchanged.
        return items.map { item ->
            if (item.name == PlayerControl.LIKE) {
                item.copy(icon = likeStatus, state = likeState)
            } else item
        }.toImmutableList()
    }

    internal fun updateItemsProgress(
        likeState: ActionLoadState,
        likeStatus: Int = Drawables.not_liked,
    ) {
        // When likeStatus is omitted the LIKE icon becomes not_liked, whatever it showed before.
        stateFlow.update { state ->
            successResource(
                ensureState(state.data).copy(
                    content = ensureState(state.data).content.copy(
                        actions = toItemsState(
                            ensureState(state.data).content.actions,
                            likeStatus,
                            likeState,
                        ),
                    ),
                )
            )
        }
    }

    private fun updateItemsLike(
        itemsState: List<PlayerControl>,
        liked: Boolean
    ): ImmutableList<PlayerControl> {
        // Unlike toItemsState, this changes only the icon and leaves the LIKE item's load state
        // untouched.
        return itemsState.map { item ->
            if (item.name == PlayerControl.LIKE) {
                item.copy(
                    icon = if (liked) Drawables.liked else Drawables.not_liked,
                )
            } else item
        }.toImmutableList()
    }

    fun setLiked(liked: Boolean) {
        // Public entry for the screen to set the like icon directly, without a request or any
        // change to the like count.
        stateFlow.update { state ->
            successResource(
                ensureState(state.data).copy(
                    content = ensureState(state.data).content.copy(
                        actions = updateItemsLike(
                            ensureState(state.data).content.actions,
                            liked,
                        ),
                    ),
                )
            )
        }
    }

    // HLS is used when playback resumes from a saved position
    private fun createSource(poster: String): MediaSource {
        return when {
            // Positions above 0 use the cached HLS factory. Position 0 uses the default factory
            // over dataSourceFactory.
            startPosition > 0 -> buildHlsSource(poster)
            else -> buildSource(poster)
        }
    }

    private fun buildHlsSource(
        path: String,
    ): HlsMediaSource {
        val mediaItem = MediaItem
            .Builder()
            .setUri(path)
            .build()
        return createHlsSource(mediaItem)
    }

    private fun buildSource(
        path: String,
        drm: String = "",
    ): MediaSource {
        val mediaBuilder = MediaItem
            .Builder()
            .setUri(path)
        if (drm.isNotEmpty()) {
            mediaBuilder.setAdsConfiguration(MediaItem.AdsConfiguration.Builder(Uri.parse(drm)).build())
        }
        val mediaItem = mediaBuilder.build()
        return createDefaultSource(mediaItem)
    }

    private fun createHlsSource(mediaItem: MediaItem): HlsMediaSource {
        val drmCallback =
            hlsFactory.setAllowChunklessPreparation(true)
        val factory = drmCallback.createMediaSource(mediaItem)

        return factory
    }

    private fun createDefaultSource(mediaItem: MediaItem): MediaSource {
        // A new factory is created on each call, over the non-caching dataSourceFactory.
        val factory = DefaultMediaSourceFactory(dataSourceFactory)

        val source = factory.createMediaSource(mediaItem)

        return source
    }

    /**
     * Every merge goes through this, so updates still work while the resource holds no data, for
     * example during the initial Loading.
     */
    internal fun ensureState(state: VideoUiState?): VideoUiState =
        state ?: VideoUiState(LoadState.Ready())

    companion object {

        // Comment counts at or above this get a "+" suffix.
        private const val MAX_COMMENT_COUNT = 40

        private const val DELAY_ATTEMPT_1 = 5000L
        private const val DELAY_ATTEMPT_2 = 10000L
        private const val DELAY_ATTEMPT_3 = 30000L
        private const val DELAY_ATTEMPT_4 = 60000L

        // Row ids that set the playlist, recommended and recent rows apart. RECENT_VIDEOS_KEY is
        // internal because RecentVideosCallback uses it.
        private const val PLAYLIST_KEY = "playlist_videos"
        private const val RECOMMENDED_VIDEOS_KEY = "recommended_videos"
        internal const val RECENT_VIDEOS_KEY = "recent_videos"

    }

}
