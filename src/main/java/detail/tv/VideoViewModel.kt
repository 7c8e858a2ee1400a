package detail.tv

import action.ActionStatus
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
import com.talbevio.android.aparat.domain.models.Playlist
import com.talbevio.android.aparat.domain.models.VideoDetails
import com.talbevio.android.aparat.domain.models.WatchTimeEvent
import app.comment.GetCommentsUseCase
import details.GetDetailsUseCase
import errors.AppError
import errors.GeneralError
import errors.NetworkError
import java.io.IOException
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
import likes.GetLikesUseCase
import livestream.GetChannelLiveStreamUseCase
import loading.ActionLoadState
import mapping.getString
import mapping.toChannelInfo
import mapping.toErrorMessage
import mapping.toVideoItems
import result.Failure
import result.Success
import player.PlayerState
import recent.GetRecentVideosUseCase
import recoms.GetRecomsUseCase
import com.talbevio.aparat.tv.R.drawable as Drawables
import com.talbevio.aparat.tv.R.string as Strings
import route.toVideoParams
import uistate.ItemsSection
import uistate.UiState
import uistate.VideoParams
import uistate.uiError
import uistate.uiLoading
import uistate.uiSuccess
import videostate.ActionItem
import videostate.CommentItem
import videostate.ContentState
import videostate.VideoContent
import videostate.VideoError
import videostate.VideoEvent
import videostate.VideoPlaceholder
import videostate.VideoRoute
import videostate.VideoUiState
import videostate.WatchTimeParams
import watchtime.SendWatchTimeEventsUseCase

/**
 * Screen model for a single video or a channel live stream. Callbacks write to stateFlow directly,
 * and every write keeps the state as success unless a load fails outright.
 */
class VideoViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val getLikes: GetLikesUseCase,
    private val getComments: GetCommentsUseCase,
    private val getDetails: GetDetailsUseCase,
    private val getRecoms: GetRecomsUseCase,
    private val getRecentVideos: GetRecentVideosUseCase,
    private val sendWatchTimeEvents: SendWatchTimeEventsUseCase,
    private val dataSourceFactory: DataSource.Factory,
    private val getChannelLiveStream: GetChannelLiveStreamUseCase,
    private val cacheDataSourceFactory: CacheDataSource.Factory,
) : AndroidViewModel(application) {

    /**
     * Navigation arguments. A non-empty url means the source is already known, so playback starts
     * before details arrive.
     */
    private val savedArgs: VideoRoute = savedStateHandle.toRoute<VideoRoute>()
    private var playlistParams: VideoParams = savedArgs.toVideoParams()

    /**
     * Internal so the FlowCollector callbacks in this package can write to it.
     */
    internal val stateFlow: MutableStateFlow<UiState<VideoUiState>> = MutableStateFlow(UiState.Loading())
    val state: StateFlow<UiState<VideoUiState>> = stateFlow.asStateFlow()

    /**
     * Buffered so one-off events sent with trySend are queued while nothing is collecting. If the
     * buffer is full, trySend drops the event instead of suspending.
     */
    private val eventChannel = Channel<VideoEvent>(Channel.BUFFERED)
    val eventFlow: Flow<VideoEvent> = eventChannel.receiveAsFlow()

    /**
     * Holds only the most recent retry, so reload cancels just that pending attempt.
     */
    private var stateJob: Job? = null

    /**
     * Index of the next retry delay. It grows by one per retry and goes back to 0 on dismissError
     * and reload.
     */
    private val retryIndex = AtomicInteger(0)

    private val retryDelays: List<Long> = listOf(
        DELAY_ATTEMPT_1,
        DELAY_ATTEMPT_2,
        DELAY_ATTEMPT_3,
        DELAY_ATTEMPT_4,
    )

    /**
     * Resume position. A value above 0 hides the poster, and in loadVideoFromUrl it selects the
     * HLS source.
     */
    private var startPosition: Long = savedArgs.playerPosition

    private val hlsFactory: HlsMediaSource.Factory = HlsMediaSource.Factory(cacheDataSourceFactory)

    init {
        // A url route plays at once. Otherwise a poster placeholder is shown while details or the
        // live stream load.
        if (savedArgs.url.isNotEmpty()) {
            loadVideoFromUrl(savedArgs.url)

        } else {
            stateFlow.value = uiLoading(VideoPlaceholder(playlistParams.poster))
            loadPlaylistOrVideo(playlistParams)
        }
    }

    private fun loadVideoFromUrl(url: String) {
        val id = playlistParams.id
        val title = playlistParams.title
        val postUrl = playlistParams.description
        val initialPoster = playlistParams.poster

        // The poster is shown only when playback starts from the beginning, not when it resumes.
        val poster = when {
            startPosition == 0L -> initialPoster
            else -> null
        }
        val content = VideoContent(id = id, title = title, poster = poster, description = postUrl)

        val player = PlayerState(
            isLive = false,
            playerPosition = startPosition,
            playerSource = createSource(url),
        )

        updateContent(content, player)
        // withPlayer = false so the details load keeps the player built here and does not rebuild
        // the source.
        loadVideo(withPlayer = false)
    }

    /**
     * Live routes look up the stream by channel username. Others load details by video id.
     */
    private fun loadPlaylistOrVideo(params: VideoParams) {
        when (params.isLive) {
            true -> loadPlaylist(params.channel.username)
            false -> loadVideo(params.id)
        }
    }

    /**
     * Failures are handled by LoadVideoCallback and replace the whole screen with an error.
     */
    private fun loadVideoDetails(id: String, onSuccess: (VideoDetails) -> Unit) {
        viewModelScope.launch {
            getDetails(GetDetailsUseCase.Params(id)).collect(
                LoadVideoCallback(onSuccess, this@VideoViewModel)
            )
        }
    }

    private fun loadVideo(
        videoId: String = playlistParams.id, withPlayer: Boolean = true
    ) {
        loadVideoDetails(videoId) { video ->
            handleVideoDetails(withPlayer, video)
        }
    }

    private fun handleVideoDetails(
        withPlayer: Boolean,
        detail: VideoDetails,
    ) {
        val id = detail.videoId
        val title = detail.title
        val description = detail.description
        val statUrl = detail.statUrl.orEmpty()
        val like = detail.likeToggleInfo.likeCount
        val date = detail.readableUploadDate
        val visits = detail.readableVisitCount
        val channel = detail.channel.toChannelInfo()
        val playlist = detail.playlist.loadPlaylistItem()
        val playlistVideos = detail.playlist.videos.toVideoItems()
        val poster = detail.poster.url

        // Same rule as loadVideoFromUrl: a resumed video has no poster.
        val posterUrl = when {
            startPosition == 0L -> poster
            else -> null
        }

        // Keeps the current action items but applies the like status of the loaded video
        val actions = toItemsState(
            ensureState(stateFlow.value.data).content.actions,
            toggleLikeStatusCode(detail.likeToggleInfo),
            ActionLoadState.Idle,
        )

        val content = VideoContent(
            id = id,
            title = title,
            likeCount = like,
            poster = posterUrl,
            statUrl = statUrl,
            videoVisits = visits,
            uploadDate = date,
            description = description,
            playlist = playlist,
            channelInfo = channel,
            videoItemsState = playlistVideos,
            actions = actions,
        )

        // Without a player, the current player state is reused, keeping the source started from
        // the route url.
        val player = if (withPlayer) {
            PlayerState(
                isLive = false,
                playerPosition = startPosition,
                playerSource = buildSource(detail.hlsLink),
            )
        } else {
            ensureState(stateFlow.value.data).playerState
        }

        // Content must be set before the three side loads. updateContent replaces content
        // wholesale, so results written earlier would be lost.
        updateContent(content, player)
        loadRecommendedVideos(detail.videoId)
        loadComments(detail.videoId)
        loadRecentVideos(detail.channel.username)
    }

    private fun loadComments(videoId: String) {
        viewModelScope.launch {
            getComments(GetCommentsUseCase.Params(videoId))
                .collect(CommentsCallback(this@VideoViewModel))
        }
    }

    private fun loadRecentVideos(channelId: String) {
        viewModelScope.launch {
            getRecentVideos(GetRecentVideosUseCase.Params(channelId))
                .collect(RecentVideosCallback(this@VideoViewModel))
        }
    }

    /**
     * An empty playlist yields null, so no playlist section is shown.
     */
    private fun Playlist.loadPlaylistItem(): ItemsSection? {
        return if (videos.isNotEmpty()) {
            ItemsSection(
                key = PLAYLIST_KEY,
                title = title,
                items = videos.toVideoItems(),
            )
        } else null
    }

    private fun loadRecommendedVideos(videoId: String) {
        viewModelScope.launch {
            val result = getRecoms(GetRecomsUseCase.Params(videoId))
            // A failed result is ignored and any earlier recommendations stay. The video lists of
            // all containers are merged into one section in order.
            if (result is Success) {
                val relatedItems = result.data
                    .flatMap { container ->
                        container.videos.toVideoItems()
                    }
                    .toImmutableList()

                val items = ItemsSection(
                    key = RECOMMENDED_VIDEOS_KEY,
                    title = getString(Strings.recommended_videos),
                    items = relatedItems,
                )

                stateFlow.update { state ->
                    uiSuccess(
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

    /**
     * Live streams skip the details request, so content is built from the navigation params with
     * default actions.
     */
    private fun loadPlaylist(playlistId: String) {
        viewModelScope.launch {
            val result = getChannelLiveStream(playlistId)

            if (result is Success) {
                val content = result.data

                val url = content.url

                // A success with an empty url is shown as a network error.
                if (url.isNotEmpty()) {

                    stateFlow.update { state ->

                        val s = VideoContent(
                            id = playlistParams.id,
                            title = playlistParams.title,
                            poster = playlistParams.poster,
                            videoVisits = playlistParams.visitCount,
                            uploadDate = playlistParams.uploadDate,
                            channelInfo = playlistParams.channel,
                            actions = ActionItem.defaultActions(),
                        )

                        uiSuccess(
                            ensureState(state.data).copy(
                                loadingState = ContentState.Idle(),
                                content = s,
                                playerState = PlayerState(isLive = true, playerSource = buildSource(url)),
                            )
                        )
                    }

                    // No comments are loaded for a live stream, only recommendations and recent
                    // channel videos.
                    loadRecommendedVideos(playlistParams.id)
                    loadRecentVideos(playlistParams.channel.username)

                } else {
                    stateFlow.value = uiError(
                        VideoError(
                            NetworkError(IOException()).toErrorMessage(getApplication<Application>())
                        )
                    )
                }
            }

            // Failure replaces the whole screen with an error, dropping any content shown before.
            if (result is Failure) {
                val throwable = result.error
                stateFlow.value = uiError(
                    VideoError(
                        GeneralError(throwable).toErrorMessage(getApplication<Application>())
                    )
                )
            }
        }
    }

    /**
     * An empty url is ignored. Otherwise the like action shows loading until LikeCallback returns.
     */
    fun onUrlChanged(url: String) {
        if (url.isEmpty()) return
        viewModelScope.launch {
            // The default status is notLiked, so the like icon shows not liked while the request
            // runs.
            updateItemsProgress(ActionLoadState.Loading)
            getLikes(GetLikesUseCase.Params(url))
                .collect(LikeCallback(this@VideoViewModel))
        }
    }

    /**
     * Hands relaunch to the UI, passing the current playlist items so they can be shown again
     * without a reload.
     */
    fun retryCurrent() {
        eventChannel.trySend(
            VideoEvent.Relaunch(
                params = playlistParams,
                itemsState = state.value.data?.content?.playlist?.items,
            ),
        )
    }

    /**
     * Clears the in-content error only when content exists. The retry counter is reset in either
     * case.
     */
    fun dismissError() {
        val current = state.value.data
        if (current != null) {
            stateFlow.value = uiSuccess(current.copy(loadingState = ContentState.Idle(false)))
        }
        retryIndex.set(0)
    }

    /**
     * Cancels a pending retry first, so it cannot fire after this fresh load.
     */
    fun reload() {
        retryIndex.set(0)
        stateJob?.cancel()
        loadPlaylistOrVideo(playlistParams)
    }

    /**
     * The result is not observed, so a failed send does not change the screen.
     */
    fun sendWatchTimeEvent(stateUrl: String, params: WatchTimeParams) {
        viewModelScope.launch {
            sendWatchTimeEvents(
                stateUrl,
                WatchTimeEvent(
                    params.videoId,
                    params.playbackSpeed,
                    params.watchTime,
                    params.duration,
                    params.position,
                    params.bufferCount,
                    params.autoPlay,
                    params.quality,
                    params.isFullScreen,
                    params.deviceName,
                    params.isMuted,
                    params.bitrate,
                    params.source,
                    params.sessionId,
                ),
            )
        }
    }

    /**
     * Playback errors. Live streams are retried on any error except ERROR_CODE_BEHIND_LIVE_WINDOW,
     * while VOD retries only network failures.
     */
    fun onPlayerError(playbackException: PlaybackException, position: Long) {
        val playerState = ensureState(stateFlow.value.data).playerState
        val isInUpdate = playerState.isLive

        // Only VOD saves the position, so a rebuilt source resumes where playback stopped.
        if (!isInUpdate) {
            startPosition = position
        }

        when (playbackException.errorCode) {
            // Ignored here and left to the player.
            PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW -> Unit

            // Network failures are retried for live and VOD alike, and each attempt asks the UI to
            // reload the player.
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

                // Non-network VOD errors are not retried and replace the screen with an error.
                if (isInUpdate) {
                    retryLoad(exception) { onRetryPlaybackError(this) }

                } else stateFlow.value = uiError(
                    VideoError(exception.toErrorMessage(getApplication<Application>()))
                )
            }
        }
    }

    // Retries after growing delays; the last attempt shows the error inside the content
    private fun retryLoad(
        error: AppError,
        onFailure: () -> Unit,
    ) {
        // Nothing is retried while the state carries no data.
        val b = state.value.data ?: return
        stateJob = viewModelScope.launch {
            // All four delays used up: the error replaces the whole screen.
            if (retryIndex.get() >= retryDelays.size) {
                stateFlow.value = uiError(
                    VideoError(error.toErrorMessage(getApplication<Application>()))
                )
            } else {
                // The last attempt (index 3) shows the error inside the content while it waits 60
                // s. Earlier attempts keep the content with Idle(true). Total wait before the full
                // error is 5 + 10 + 30 + 60 = 105 s.
                if (retryIndex.get() == retryDelays.lastIndex) {
                    stateFlow.value = uiSuccess(
                        b.copy(
                            loadingState = ContentState.Failed(
                                VideoError(error.toErrorMessage(getApplication<Application>()))
                            ),
                        ),
                    )
                } else {
                    stateFlow.value = uiSuccess(b.copy(loadingState = ContentState.Idle(true)))
                }
                // Reads the delay and advances the counter in one step, e.g. index 0 waits 5000 ms
                // and leaves index 1.
                val retryTime = retryDelays[retryIndex.getAndIncrement()]
                delay(retryTime)
                onFailure()
            }
        }
    }

    private fun onRetryPlaybackError(viewModel: VideoViewModel) {
        viewModel.loadPlaylist(viewModel.playlistParams.channel.username)
    }

    private fun onRetryNetworkError(viewModel: VideoViewModel) {
        viewModel.eventChannel.trySend(VideoEvent.ReloadPlayer)
    }

    /**
     * Keeps the order of commentData.
     */
    internal fun toCommentItems(comment: Comment): ImmutableList<CommentItem> {
        return comment
            .commentData
            .map { data ->
                CommentItem.Content(
                    data.user.name,
                    data.user.avatar,
                    data.text,
                    data.date,
                )
            }
            .toImmutableList()
    }

    /**
     * 40 or more comments gets a "+" suffix, e.g. 45 gives "45+" and 39 gives "39".
     */
    internal fun formatCommentCount(comment: Comment): String {
        val count = comment.commentData.size
        return when {
            count >= MAX_COMMENT_COUNT -> "${comment.commentData.size}+"
            else -> comment.commentData.size.toString()
        }
    }

    /**
     * Exhaustive over LikeStatus, so a new status will not compile without a drawable here.
     */
    internal fun toggleLikeStatusCode(info: Like.LikeToggleInfo): Int {
        return when (info.status) {
            Like.LikeToggleInfo.LikeStatus.LIKE -> Drawables.liked
            Like.LikeToggleInfo.LikeStatus.UNLIKE -> Drawables.notLiked
        }
    }

    /**
     * Resets the loading state to Idle and replaces the content and player as a whole.
     */
    private fun updateContent(
        content: VideoContent,
        player: PlayerState,
    ) {
        stateFlow.update { state ->
            uiSuccess(
                ensureState(state.data).copy(
                    loadingState = ContentState.Idle(),
                    content = content,
                    playerState = player,
                )
            )
        }

    }

    /**
     * Only LikeAction items change. Others are kept as they are, in the same order.
     */
    internal fun toItemsState(
        items: List<ActionItem>,
        likeStatus: Int,
        likeState: ActionLoadState,
    ): ImmutableList<ActionItem> {
        return items.map { item ->
            if (item is ActionItem.LikeAction) {
                item.withLike(likeStatus, likeState)
            } else item
        }.toImmutableList()
    }

    internal fun updateItemsProgress(
        likeState: ActionLoadState,
        likeStatus: Int = Drawables.notLiked,
    ) {
        stateFlow.update { state ->
            uiSuccess(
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

    /**
     * Only ToggleAction items get the new status.
     */
    private fun updateItemsLike(
        itemsState: List<ActionItem>,
        liked: Boolean
    ): ImmutableList<ActionItem> {
        return itemsState.map { item ->
            if (item is ActionItem.ToggleAction) {
                item.withStatus(
                    if (liked) ActionStatus.ACTIVE else ActionStatus.INACTIVE,
                )
            } else item
        }.toImmutableList()
    }

    fun setLiked(liked: Boolean) {
        stateFlow.update { state ->
            uiSuccess(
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

    /**
     * A new factory is made on each call. This path reads through dataSourceFactory, and only the
     * HLS path uses cacheDataSourceFactory.
     */
    private fun createDefaultSource(mediaItem: MediaItem): MediaSource {
        val factory = DefaultMediaSourceFactory(dataSourceFactory)

        val source = factory.createMediaSource(mediaItem)

        return source
    }

    /**
     * Lets updates run on a state with no data by starting from an empty VideoUiState.
     */
    internal fun ensureState(state: VideoUiState?): VideoUiState =
        state ?: VideoUiState(ContentState.Idle())

    companion object {

        // Count at which formatCommentCount adds "+".
        private const val MAX_COMMENT_COUNT = 40

        // Retry waits in ms: 5 s, 10 s, 30 s, 60 s, used in this order by retryLoad.
        private const val DELAY_ATTEMPT_1 = 5000L
        private const val DELAY_ATTEMPT_2 = 10000L
        private const val DELAY_ATTEMPT_3 = 30000L
        private const val DELAY_ATTEMPT_4 = 60000L

        private const val PLAYLIST_KEY = "playlist_videos"
        private const val RECOMMENDED_VIDEOS_KEY = "recommended_videos"
        internal const val RECENT_VIDEOS_KEY = "recent_videos"

    }

}
