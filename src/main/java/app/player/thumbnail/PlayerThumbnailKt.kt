/*
 * Plays a short media preview behind a placeholder and reports its playback position to the
 * caller. One remembered player is prepared two seconds after the media source is set, and its
 * state callback flips `visible` when the state becomes Ready. While `visible` is true, a loop
 * samples the position every 500 ms into `currentPosition`, and each new value either sets a
 * stepped volume or, at 40000 ms, hides the preview and releases the player.
 */
package app.player.thumbnail

import ads.player.AdsPlayerFactory
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.player.PlayerEvent
import app.player.PlayerEventCallback
import app.player.PlayerState
import app.player.PlayerStateCallback
import app.player.lifecycle.PlayerLifecycleObserver
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.time.Duration.Companion.seconds
import androidx.media3.exoplayer.source.MediaSource

@Composable
fun PlayerThumbnail(
    modifier: Modifier = Modifier,
    mediaSource: MediaSource,
    onCurrentPosition: (position: Long) -> Unit,
    placeholder: @Composable () -> Unit,
    onPlayerEvent: (PlayerEvent) -> Unit = { },
    onPlayerState: (PlayerState) -> Unit = { },
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // True only while the last reported state was Ready; it both hides the placeholder and keys
    // the polling loop.
    var visible by remember { mutableStateOf(value = false) }
    var currentPosition by remember { mutableLongStateOf(value = 0L) }
    // remember keeps a single player across recompositions, so the 40 s cutoff and the dispose
    // effect both release this same instance.
    val player = remember { AdsPlayerFactory.create(context = context) }
    val playerLifecycleObserver = remember {
        PlayerLifecycleObserver(
            player = player
        )
    }
    val stateListener = remember {
        player.getCurrentPosition()
        object : PlayerStateCallback {
            override fun onState(state: PlayerState) {
                onPlayerState(state)
                // Any other state, such as Buffering, sets this false, which cancels the polling
                // loop and fades the placeholder back in.
                visible = state is PlayerState.Ready
                if (state is PlayerState.Buffering)
                    // Only the caller is told 0 here; `currentPosition` keeps its last sampled
                    // value.
                    onCurrentPosition(0L)
            }
        }
    }
    val eventListener = remember {
        object : PlayerEventCallback {
            override fun onEvent(event: PlayerEvent) {
                onPlayerEvent(event)
            }
        }
    }
    LaunchedEffect(key1 = visible) {
        // Relaunched whenever `visible` changes; each write to `currentPosition` below retriggers
        // the volume and cutoff effect.
        while (visible && isActive) {
            currentPosition = player.getCurrentPosition()
            onCurrentPosition(currentPosition)
            delay(500) // Update every 500ms
        }
    }

    // Lower the volume towards the end and stop the preview after 40 seconds
    LaunchedEffect(key1 = currentPosition) {
        // Because positions are sampled every 500 ms, a reading of 39800 keeps the volume at 0.1
        // and the next one, around 40300, stops the preview.
        if (currentPosition >= 40000) { // Stop the thumbnail after 40 seconds
            onCurrentPosition(0L)
            visible = false
            player.release() // Stop the preview completely
        } else {
            player.setVolume(alphaForPosition(position = currentPosition)) // Set volume based on alpha
        }
    }

    // Prepare the media for thumbnail preview
    LaunchedEffect(key1 = mediaSource) {
        // A new `mediaSource` cancels this effect, so the two-second wait starts over before the
        // player is prepared.
        delay(duration = 2.seconds)
        player.prepareMediaSource(mediaSource, 0L, true)
    }

    // Handle player lifecycle using the PlayerLifecycleObserver
    DisposableEffect(key1 = lifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(playerLifecycleObserver)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(playerLifecycleObserver)
        }
    }

    // Initialize ads and player event listeners
    LaunchedEffect(key1 = Unit) {
        // Keyed on Unit so the two remembered callbacks are registered once for as long as this
        // composable stays in composition.
        player.initAds(eventListener, stateListener)
    }

    // Display player and animate visibility of the thumbnail
    Box(
        modifier = modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        AndroidView(
            factory = { player.getView() },
            modifier = Modifier,
        )
        // Releases the player when this Box content leaves composition.
        DisposableEffect(key1 = Unit) {
            onDispose {
                player.release()
            }
        }
        AnimatedVisibility(
            visible = !visible,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            placeholder()
        }
    }
}

/**
 * Thresholds rise in order and the first match wins, so 37200 ms yields 0.4 and anything from
 * 39000 ms up yields 0.1.
 */
private fun alphaForPosition(position: Long): Float {
    // Stepwise lower values from 37s up to 39s of playback
    return when {
        position < 37000 -> 0.6f // normal alpha
        position < 37500 -> 0.4f // fade more
        position < 38000 -> 0.3f // fade further
        position < 38500 -> 0.2f // almost fading out
        position < 39000 -> 0.15f // mostly transparent
        else -> 0.1f // lowest value
    }
}
