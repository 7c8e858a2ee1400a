/*
 * Shows a video player inside a full-size box, wiring the host's callbacks into a player created
 * once per composition and remembered across recompositions. Player events and state changes go
 * back to the caller through two listeners registered on that player. The media source is prepared
 * whenever it changes, and playback is paused on lifecycle pause. Taps, double taps or D-pad keys
 * go to the host, and the player is released when the content leaves composition.
 */
package app.player.thumbnail

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import ads.player.AdPlayer
import ads.player.AdsPlayerFactory
import app.tv.input.onDpadKeyEvent
import app.tv.input.tryRun
import app.player.PlayerEvent
import app.player.PlayerEventCallback
import app.player.PlayerState
import app.player.PlayerStateCallback
import app.player.ui.PlayerUiState
import app.ui.enterFullscreenLandscape
import app.ui.exitFullscreenPortrait
import app.ui.state.SeekDirection

@Composable
internal fun PlayerContent(
    isFullscreen: Boolean,
    playerState: PlayerUiState,
    onPlayerViewClick: () -> Unit,
    onFullscreenClick: () -> Unit = {},
    modifier: Modifier = Modifier,
    onPlayerAction: () -> Unit = {},
    onPlayStateChange: (PlayerEvent) -> Unit,
    onPlayerStateChange: (PlayerState) -> Unit,
    onSeek: (SeekDirection) -> Unit = {},
    playerComponents: @Composable BoxScope.(AdPlayer) -> Unit,
) {

    val context = LocalContext.current
    // A single requester is remembered so the effect below and the view's modifier refer to the
    // same instance.
    val focusRequester by remember { mutableStateOf(FocusRequester()) }

    // Keyed on Unit, so focus is requested once, on first composition only.
    LaunchedEffect(Unit) {
        focusRequester.tryRun()
    }

    // Built once; later changes to onFullscreenClick or onPlayerAction are not picked up.
    val adPlayer: AdPlayer = remember {
        AdsPlayerFactory.withCallbacks(onFullscreenClick, onPlayerAction).create(context)
    }

    // Adapts the player's callback interface to the onPlayStateChange lambda captured at first
    // composition.
    val playerListener = remember {
        object : PlayerEventCallback {
            override fun onEvent(event: PlayerEvent) {
                onPlayStateChange(event)
            }
        }
    }
    // Same adapter pattern for state updates, forwarding to onPlayerStateChange.
    val stateListener = remember {
        object : PlayerStateCallback {
            override fun onState(state: PlayerState) {
                onPlayerStateChange(state)
            }
        }
    }

    HandleUiSystem(
        isPlaying = playerState.isPlaying,
        context = context,
        adPlayer = adPlayer,
        isFullscreen = isFullscreen
    )
    val lifecycleOwner = LocalLifecycleOwner.current
    // Read as state so the prepare effect sees the current lifecycle state when it starts.
    val lifecycleState by lifecycleOwner.lifecycle.currentStateFlow.collectAsState()

    // Restarts only when the source changes, so a new playerPosition alone does not re-prepare; a
    // null source leaves the player as it is.
    LaunchedEffect(playerState.playerSource) {
        if (playerState.playerSource != null) {
            // The last argument asks for playback only while the screen is at least STARTED, so a
            // source arriving in the background does not start playing.
            adPlayer.prepareMediaSource(
                playerState.playerSource,
                playerState.playerPosition,
                lifecycleState == Lifecycle.State.RESUMED || lifecycleState == Lifecycle.State.STARTED
            )
        }
    }

    LaunchedEffect(Unit) {
        adPlayer.initAds(playerListener, stateListener)
    }

    // Root container for the player content
    Box(
        modifier = modifier.fillMaxSize()
    ) {
        // Starts at 0x0, so until the first measure the half-width is 0 and every double tap seeks
        // forward.
        var size by remember { mutableStateOf(IntSize(0, 0)) }
        AndroidView(
            factory = { adPlayer.view },
            modifier = Modifier
                .focusRequester(focusRequester)
                .onSizeChanged { size = it }
                .playerInput(
                    enableTapGestures = playerState.isPlaying,
                    onClick = { onPlayerViewClick() },
                ) { offset ->
                    // Double tap on the left half rewinds, on the right half forwards
                    if (offset.x < size.width / 2) {
                        // For example, with width 1080 the split is at 540: a double tap at x 400
                        // seeks to currentPosition minus 10000, one at x 700 to plus 10000.
                        adPlayer.seekTo(adPlayer.currentPosition - 10000)
                        onSeek(SeekDirection.Rewind)
                    } else {
                        adPlayer.seekTo(adPlayer.currentPosition + 10000)
                        onSeek(SeekDirection.Forward)
                    }
                }
        )

        // Effect to dispose of the player when the composable is removed from the composition
        DisposableEffect(Unit) {
            onDispose {
                // Tied to this box leaving composition, after which adPlayer must not be used.
                adPlayer.release() // Release the player resources
            }
        }
        // The caller's overlay content receives the same player instance and draws inside this
        // box.
        playerComponents(adPlayer)
    }
}

// Touch devices get tap gestures, others get D-pad keys and focus; both on a black background
private fun Modifier.playerInput(
    enableTapGestures: Boolean,
    onClick: () -> Unit,
    onDoubleTap: (Offset) -> Unit,
): Modifier =
    (if (enableTapGestures) {
        // Keyed on Unit, so the detector keeps the onClick and onDoubleTap lambdas from its first
        // launch.
        pointerInput(Unit) {
            detectTapGestures(
                onDoubleTap = onDoubleTap,
                onTap = { onClick() },
            )
        }
    } else {
        // The same onClick is passed for every key slot, so each handled key acts like a tap;
        // focusable lets the view take D-pad focus.
        onDpadKeyEvent(onClick, onClick, onClick, onClick, onClick).focusable()
    }).background(Color.Black)

/**
 * Keeps system UI and playback in step with the host lifecycle.
 */
@Composable
private fun HandleUiSystem(
    isPlaying: Boolean,
    context: Context,
    adPlayer: AdPlayer,
    isFullscreen: Boolean,
) {
    // Handle lifecycle pause
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) {
        if (isPlaying) context.exitFullscreenPortrait()
        // Runs on every pause, even when not playing, so the player does not start on its own in
        // the background.
        adPlayer.setPlayWhenReady(false)
    }

    // Handle lifecycle resume
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        // Fullscreen landscape is restored only when both flags hold; otherwise the orientation is
        // left as it was.
        if (isPlaying && isFullscreen) context.enterFullscreenLandscape()
    }
}
