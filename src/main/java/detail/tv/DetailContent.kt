/*
 * Hosts the TV detail screen's player and turns its callbacks into local Compose state.
 * PlayerContent reports state changes through onPlayerStateChange and onPlayStateChange, and these
 * update the loading, playing, ready, finished and track-list values. That state then reaches
 * PlayerComponents and InitWatchTimeEvents, and the caller hears about each change through its own
 * callbacks. Watch-time events read the player once a minute while the lifecycle is resumed, and
 * once more when isWatchFinished turns true. Playback ending, back press and picking another video
 * each set isWatchFinished, and a new stateUrl clears it.
 */
package detail.tv

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import ads.player.AdPlayer
import androidx.media3.common.Format
import androidx.media3.common.PlaybackException
import app.mappers.toSettingsItems
import app.player.PlayerEvent
import app.player.PlayerState
import app.player.thumbnail.PlayerContent
import app.player.detail.DetailUiState
import app.player.detail.MenuItem
import app.player.detail.StatParameters
import app.player.ui.PlayerUiState
import app.player.ui.rememberOverlayController
import app.video.Video
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.minutes

/**
 * Time between periodic watch-time events; the loop waits this long before its first event too.
 */
private val watchTimeInterval = 1.minutes

@Composable
fun DetailContent(
    modifier: Modifier = Modifier,
    showDetail: Boolean,
    detailState: DetailUiState,
    playerUiState: PlayerUiState,
    onReady: () -> Unit,
    onNext: () -> Unit,
    onBackPress: () -> Unit,
    onLike: (String) -> Unit,
    onVideoClick: (Video) -> Unit,
    onPlayerCreate: (AdPlayer) -> Unit,
    onPlayingChange: (Boolean) -> Unit,
    onChannelClick: (String) -> Unit,
    onError: (PlaybackException, Long) -> Unit,
    onWatchTimeEvents: (String, StatParameters) -> Unit
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    val controller = rememberOverlayController(scope)
    val isReady = remember { mutableStateOf(false) }
    val isLoading = remember { mutableStateOf(true) }
    val isPlaying = remember { mutableStateOf(false) }
    val isWatchFinished = remember { mutableStateOf(false) }
    val isAutoResolution = remember { mutableStateOf(true) }
    // Survives recreation through rememberSaveable, unlike the other flags, so a chosen quality
    // keeps being reported after a configuration change.
    val currentResolution = rememberSaveable { mutableStateOf("") }
    // Keyed on showDetail because the lambda captures it as a plain value, so a new showDetail
    // needs a new derived state; isLoading is read as state and tracked on its own.
    val isDetailVisible = remember(showDetail) { derivedStateOf { isLoading.value || showDetail } }
    val trackInfo = remember { mutableStateOf<ImmutableList<MenuItem.Resolution>>(persistentListOf()) }
    // Starts true so periodic reporting can run before the observer's first event; every lifecycle
    // event other than ON_RESUME sets it false.
    val isResumed = remember { mutableStateOf(true) }

    // Keyed on Unit, so the observer is attached only to the lifecycle owner seen on first
    // composition.
    DisposableEffect(Unit) {
        val observer = LifecycleEventObserver { _, event ->
            isResumed.value = event == Lifecycle.Event.ON_RESUME
        }

        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            // Removing the observer stops it from writing isResumed after this composable has left
            // the screen.
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // A new stat address means a new video, so its final watch-time event can be sent again.
    LaunchedEffect(detailState.stateUrl) {
        isWatchFinished.value = false
    }

    PlayerContent(
        true,
        playerUiState,
        {
            // show() runs in the composition's coroutine scope so the overlay call does not block
            // the click handler.
            scope.launch {
                controller.show()
            }
        },
        modifier = modifier,
        onPlayStateChange = {
            when (it) {
                is PlayerEvent.PlayingChanged -> {
                    isPlaying.value = it.playing
                    onPlayingChange(isPlaying.value)
                }
                is PlayerEvent.VideoSizeChanged -> {
                }
            }
        },
        onPlayerStateChange = {
            isLoading.value = it is PlayerState.Idle
            when (it) {
                is PlayerState.Ended -> {
                    // Set before onNext so InitWatchTimeEvents sends the completed event for the
                    // video that just ended.
                    isWatchFinished.value = true
                    scope.launch {
                        controller.hide()
                    }
                    onNext()
                }
                is PlayerState.Ready -> {
                    // Never reset to false here, so later buffering does not hide components that
                    // depend on readiness.
                    isReady.value = true
                    onReady()
                }
                is PlayerState.Error -> {
                    // Overrides the false set just above for Idle-only loading, so an error shows
                    // the detail panel as though loading.
                    isLoading.value = true
                    onError(it.exception, it.currentPosition)
                }
                is PlayerState.TracksChanged -> {
                    // The context is passed to toSettingsItems for building the menu entries; the
                    // list is replaced whole on each track change.
                    trackInfo.value = it.resolutions.toSettingsItems(
                        context = context
                    ).toImmutableList()
                }
                else -> {}
            }
        }
    ) { player ->
        onPlayerCreate(player)
        // Fall back to the stream's own size while automatic quality has not reported one yet
        if (isAutoResolution.value && currentResolution.value.isEmpty()) {
            // With automatic quality and no size reported yet, a 1280 by 720 stream stores
            // "1280x720".
            player.getVideoFormat()?.let { currentResolution.value = resolutionOf(it) }
        }

        // Receives this composition's values; a change in isFinished, statUrl or isResumed
        // restarts the matching effect inside.
        InitWatchTimeEvents(
            player = player,
            isFinished = isWatchFinished.value,
            isAutoResolution = isAutoResolution.value,
            isResumed = isResumed.value,
            statUrl = detailState.stateUrl,
            currentResolution = currentResolution.value,
            onWatchTimeEvents = onWatchTimeEvents
        )

        PlayerComponents(
            player,
            playerUiState.isLive,
            isReady.value,
            isDetailVisible.value,
            detailState,
            scope,
            controller,
            trackInfo.value,
            { onLike(detailState.likeUrl) },
            {
                // Marks the watch finished before leaving so the final event is reported for this
                // video.
                isWatchFinished.value = true
                onBackPress()
            },
            { video ->
                isWatchFinished.value = true
                // Same as back press: the current video's final event is sent before the new one
                // is opened.
                onVideoClick(video)
            },
            onChannelClick,
            { resolution, isAuto ->
                isAutoResolution.value = isAuto
                // Quality and auto flag are stored together so every later stat event reports a
                // matching pair.
                currentResolution.value = resolution
            }
        )
    }
}

/**
 * Reports a final watch-time event when [isFinished] is set, and a periodic one
 * every [watchTimeInterval] while the screen is resumed.
 */
@Composable
private fun InitWatchTimeEvents(
    player: AdPlayer,
    statUrl: String,
    isFinished: Boolean,
    isAutoResolution: Boolean,
    isResumed: Boolean,
    currentResolution: String,
    onWatchTimeEvents: (String, StatParameters) -> Unit
) {
    // rememberUpdatedState lets the long-running loop below call the newest callback without
    // restarting.
    val currentOnWatchTimeEvents by rememberUpdatedState(onWatchTimeEvents)
    // The loop reads the latest resolution each minute, so a quality change does not reset its
    // timer.
    val latestResolution by rememberUpdatedState(currentResolution)

    LaunchedEffect(isFinished) {
        // Runs on every change of isFinished, but only a true value with a known address sends an
        // event.
        if (isFinished && statUrl.isNotEmpty()) {
            currentOnWatchTimeEvents(
                statUrl,
                statParameters(player, latestResolution, isAutoResolution, completed = true),
            )
        }
    }

    // Keyed on the stat address and resume state, so pausing cancels periodic reporting and resuming starts a
    // fresh loop.
    LaunchedEffect(statUrl, isResumed) {
        if (statUrl.isNotEmpty()) {
            while (isResumed) {
                // Waits first, so after a resume at 0 the events fall at 1 and 2 minutes; a pause
                // before the first minute sends nothing.
                delay(watchTimeInterval)
                currentOnWatchTimeEvents(statUrl, statParameters(player, latestResolution, isAutoResolution))
            }
        }
    }
}

// watchTime is reported as 0 whenever the player is paused, while currentPlayerTime always carries
// the position.
private fun statParameters(
    player: AdPlayer,
    resolution: String,
    isAutoQuality: Boolean,
    completed: Boolean = false,
) = StatParameters(
    currentState = playerStatus(player),
    speed = player.getPlaybackParameters().speed,
    playerResolution = resolution,
    watchTime = if (playerStatus(player) == "pause") 0 else toSeconds(player.getCurrentPosition()),
    currentPlayerTime = toSeconds(player.getCurrentPosition()),
    completed = completed,
    isAutoQuality = isAutoQuality
)

/**
 * Only a null player gives "loading"; otherwise the result depends on whether isPlaying() is true
 * at the moment of the call.
 */
private fun playerStatus(player: AdPlayer?): String = when {
    player == null -> "loading"
    player.isPlaying() -> "play"
    else -> "pause"
}

/**
 * For example, 1920 by 1080 gives "1920x1080"; a null format gives "nullxnull", so the fallback
 * above only calls it once a format is known.
 */
private fun resolutionOf(format: Format?): String = "${format?.width}x${format?.height}"

/**
 * Integer division drops the remainder, so 1999 ms gives 1 second and anything under 1000 ms gives
 * 0.
 */
private fun toSeconds(millis: Long): Int = (millis / 1000).toInt()
