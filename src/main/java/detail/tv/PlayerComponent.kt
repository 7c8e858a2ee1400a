/*
 * Builds the TV player screen in Compose: loading and buffering overlays, a gradient scrim and a
 * control overlay that follow the controller's visibility, plus four side dialogs for settings,
 * resolution, speed and comments. Remembered local states hold which dialogs are open, the chosen
 * speed and resolution, the last focused header control and two counters fed by a ticker
 * coroutine. Back presses walk these flags through one ordered chain. Clicks in the dialogs push
 * the chosen speed or tracks straight into the player. Showing and hiding the controller runs in
 * coroutines launched on the caller's scope.
 */
package detail.tv

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntOffset
import app.ui.theme.AppTheme
import app.video.Video
import app.mappers.createDefaultItem
import app.mappers.createSliderItem
import app.mappers.createSpeedOptions
import app.player.detail.DetailUiState
import app.player.detail.MenuItem
import app.player.ui.ControllerParams
import app.designsystem.tv.Loading
import app.designsystem.tv.PlayerBuffering
import dialogs.CommentDialog
import dialogs.ResolutionDialog
import dialogs.SettingDialog
import dialogs.showSpeedDialog
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ads.player.AdPlayer
import com.talbevio.aparat.tv.R.drawable as IconRes
import com.talbevio.aparat.tv.R.string as StringResources

/**
 * Writes a Boolean state. In this file only the speed dialog flag is set through it, from the back
 * chain and from the settings dialog's speed click.
 */
private fun setPlayingFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Creates a fresh counter starting at zero, used for the live tick count.
 */
private fun createLongState(): MutableLongState {
    return mutableLongStateOf(0L)
}

/**
 * The tick and seek accessors read and write the same kind of long state and differ only in which
 * counter the caller passes.
 */
private fun getTickCount(state: MutableLongState): Long {
    return state.longValue
}

private fun setTickCount(state: MutableLongState, value: Long) {
    state.longValue = value
}

private fun getSeekCount(state: MutableLongState): Long {
    return state.longValue
}

private fun setSeekCount(state: MutableLongState, value: Long) {
    state.longValue = value
}

private fun getSpeedOption(state: MutableState<MenuItem.Resolution>): MenuItem.Resolution {
    return state.value
}

private fun setSpeedOption(state: MutableState<MenuItem.Resolution>, value: MenuItem.Resolution) {
    state.value = value
}

/**
 * Live playback starts with focus on the play control and other playback on the seek bar.
 * playStateUpdate applies the same rule each time the controller hides.
 */
private fun createFocusedActionState(isLive: Boolean): MutableState<String> {
    return mutableStateOf(if (isLive) "play" else "seekbar")
}

private fun getLastActionFocused(state: MutableState<String>): String {
    return state.value
}

private fun setLastActionFocused(state: MutableState<String>, value: String) {
    state.value = value
}

private fun getSourceList(state: MutableState<ImmutableList<MenuItem.Setting>>): ImmutableList<MenuItem.Setting> {
    return state.value
}

private fun setSourceList(state: MutableState<ImmutableList<MenuItem.Setting>>, value: ImmutableList<MenuItem.Setting>) {
    state.value = value
}

private fun getControlsVisible(state: MutableState<Boolean>): Boolean {
    return state.value
}

// Back press closes the top-most dialog first, then hides the controller, and only then leaves the screen.
private fun handleControllerAction(
    params: ControllerParams,
    scope: CoroutineScope,
    onBackPress: () -> Unit,
    speedDialogVisible: MutableState<Boolean>,
    settingsVisible: MutableState<Boolean>,
    resolutionDialogVisible: MutableState<Boolean>,
    commentsVisible: MutableState<Boolean>
) {
    // The checks run in this order. Closing the speed dialog also sets the settings flag, so back
    // steps one level up to the settings dialog instead of going further.
    if (getDialogVisibleFlag(speedDialogVisible)) {
        setPlayingFlag(speedDialogVisible, false)
        setVisibleFlag(settingsVisible, true)
    } else if (getSettingsVisible(resolutionDialogVisible)) {
        setSettingsVisible(resolutionDialogVisible, false)
        setVisibleFlag(settingsVisible, true)
    } else if (isDetailShown(commentsVisible)) {
        setDetailFlag(commentsVisible, false)
        startPlayback(params, scope)
    } else if (getControlsVisible(settingsVisible)) {
        setVisibleFlag(settingsVisible, false)
        startPlayback(params, scope)
    } else if (params.isVisible) {
        launchPlayWatcher(params, scope)
    } else {
        onBackPress()
    }
}

/**
 * The enter and exit specs built from these helpers set only a 250 ms duration with no
 * intermediate keyframes. The four helpers differ only in value type.
 */
private fun fadeKeyframes(spec: KeyframesSpec.KeyframesSpecConfig<Float>) {
    spec.durationMillis = 250
}

private fun slideKeyframes(spec: KeyframesSpec.KeyframesSpecConfig<Float>) {
    spec.durationMillis = 250
}

private fun slideInKeyframes(spec: KeyframesSpec.KeyframesSpecConfig<IntOffset>) {
    spec.durationMillis = 250
}

/**
 * Returning the full height makes the overlay start one full height below its place on enter, and
 * the exit helper below moves it out by the same distance.
 */
private fun identityInt(i: Int): Int = i

private fun setVisibleFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun alphaKeyframes(spec: KeyframesSpec.KeyframesSpecConfig<IntOffset>) {
    spec.durationMillis = 250
}

private fun identityIntAlt(i: Int): Int = i

@Composable
internal fun PlayerComponents(
    player: AdPlayer,
    isLive: Boolean,
    isFullscreen: Boolean,
    showDetail: Boolean,
    detail: DetailUiState,
    coroutineScope: CoroutineScope,
    controllerState: ControllerParams,
    resolutions: ImmutableList<MenuItem.Resolution>,
    onLike: () -> Unit,
    onBackPress: () -> Unit,
    onVideoClick: (Video) -> Unit,
    onChannelClick: (String) -> Unit,
    onResolutionChange: (String, Boolean) -> Unit
) {
    val context = LocalContext.current
    // Dialog visibility flags. Several can be true at once, because opening speed or resolution
    // does not clear the settings flag, and the back chain closes them top-most first.
    val speedDialogVisible = remember { mutableStateOf(false) }
    val settingsVisible = remember { mutableStateOf(false) }
    val commentsVisible = remember { mutableStateOf(false) }
    val resolutionDialogVisible = remember { mutableStateOf(false) }
    // True while a video in the overlay's rows has focus. It darkens the top of the scrim from 0.5
    // to 0.75 alpha.
    val isVideoFocused = remember { mutableStateOf(false) }
    val speedOptions = remember { mutableStateOf(createSpeedOptions(context)) }
    val selectedSpeed = remember { mutableStateOf(createSliderItem(context)) }
    // Both counters are written only by playbackTicker and are read when the overlay composes, so
    // each tick or position poll recomposes it.
    val tickValue = rememberSaveable { createLongState() }
    val seekValue = remember { mutableLongStateOf(0L) }
    val selectedResolution = remember { mutableStateOf(createDefaultItem(context)) }
    // Holds the key of the header control to focus again. It is saved across recreation and reset
    // on each controller hide.
    val lastActionFocused = rememberSaveable { createFocusedActionState(isLive) }
    // The setting rows are built once, using the isLive value seen first. The effect below then
    // rewrites their secondary text.
    val settingItems = remember { mutableStateOf(createSettingsItems(context, isLive)) }

    // Keeps the values shown in the settings dialog in sync with the current selections.
    LaunchedEffect(getSpeedState(selectedSpeed), getSpeedOption(selectedResolution)) {
        // Maps every row to a copy whose secondary text is the primary of the matching selection.
        // The list size stays the same, so a live list keeps its single resolution row and a
        // picked speed changes only the SPEED row.
        setSourceList(
            settingItems,
            getSourceList(settingItems).map { item ->
                when (item.type) {
                    MenuItem.Setting.SettingType.SPEED -> item.copy(secondary = getSpeedState(selectedSpeed).primary)
                    MenuItem.Setting.SettingType.RESOLUTION -> item.copy(secondary = getSpeedOption(selectedResolution).primary)
                }
            }.toImmutableList()
        )
    }
    // Keyed on Unit, so the ticker starts once and keeps the isLive and player it first received.
    // When the component leaves composition, cancellation ends its loop.
    LaunchedEffect(Unit) {
        launch { playbackTicker(isLive, player, tickValue, seekValue) }
    }
    // Restarted on every show or hide of the controller, but only a hide resets the focused control.
    LaunchedEffect(controllerState.isVisible) {
        // Runs after each change of the key and reads isVisible at that moment, so only a hide
        // rewrites lastActionFocused.
        launch { playStateUpdate(controllerState, isLive, lastActionFocused) }
    }

    // While this component is composed, every back press on the screen goes through
    // handleControllerAction.
    BackHandler {
        handleControllerAction(
            controllerState,
            coroutineScope,
            onBackPress,
            speedDialogVisible,
            settingsVisible,
            resolutionDialogVisible,
            commentsVisible
        )
    }

    // A loading indicator covers the screen while showDetail is true.
    AnimatedVisibility(visible = showDetail, enter = fadeIn(), exit = fadeOut()) {
        Loading()
    }

    // The buffering view showing the detail cover appears only outside fullscreen.
    AnimatedVisibility(visible = !isFullscreen, enter = fadeIn(), exit = fadeOut()) {
        PlayerBuffering(text = detail.cover)
    }

    AnimatedVisibility(
        visible = controllerState.isVisible,
        enter = fadeIn(animationSpec = keyframes { fadeKeyframes(this) }),
        exit = fadeOut(animationSpec = keyframes { slideKeyframes(this) })
    ) {
        // Full-screen scrim behind the controls. It is a vertical gradient from the theme
        // background at 0.75 alpha (video focused) or 0.5 at the top to fully opaque at the
        // bottom.
        Box(
            Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        0f to AppTheme.colors.background.copy(alpha = if (getVideoFocusedFlag(isVideoFocused)) 0.75f else 0.5f),
                        1f to AppTheme.colors.background.copy(alpha = 1f)
                    )
                )
        )
    }

    AnimatedVisibility(
        visible = controllerState.isVisible,
        enter = slideInVertically(
            animationSpec = keyframes { slideInKeyframes(this) },
            initialOffsetY = { identityInt(it) }
        ),
        exit = slideOutVertically(
            animationSpec = keyframes { alphaKeyframes(this) },
            targetOffsetY = { identityIntAlt(it) }
        )
    ) {
        // Arguments are passed by position, so their order must match PlayerOverlay's parameters.
        // The lambdas hide the controller, open settings, open comments, show the controller on a
        // video focus, and store a header focus.
        PlayerOverlay(
            player,
            isLive,
            isFullscreen,
            detail,
            getTickCount(tickValue),
            getLastActionFocused(lastActionFocused),
            getVideoFocusedFlag(isVideoFocused),
            getSeekCount(seekValue),
            coroutineScope,
            controllerState,
            onLike,
            { launchPlayWatcher(controllerState, coroutineScope) },
            {
                // Opening settings hides the controller. A later back press closes settings and
                // shows the controller again.
                setVisibleFlag(settingsVisible, true)
                launchPlayWatcher(controllerState, coroutineScope)
            },
            {
                // Comments follow the same pattern: the flag is set and the controller hides until
                // back closes them.
                setDetailFlag(commentsVisible, true)
                launchPlayWatcher(controllerState, coroutineScope)
            },
            onVideoClick,
            { _ ->
                setVideoFocusedFlag(isVideoFocused, true)
                // A focused video in the rows shows the controller and darkens the scrim until a
                // header control takes the focus.
                startPlayback(controllerState, coroutineScope)
            },
            {
                // A header control taking the focus is stored, to be focused again, and restores
                // the lighter scrim.
                setLastActionFocused(lastActionFocused, it)
                setVideoFocusedFlag(isVideoFocused, false)
            },
            onChannelClick
        )
    }

    // The settings dialog needs a non-empty list. createSettingsItems always returns at least the
    // resolution row and the effect keeps the size, so the flag decides.
    AnimatedDialog(getControlsVisible(settingsVisible) && getSourceList(settingItems).isNotEmpty()) {
        SettingDialog(
            items = getSourceList(settingItems),
            onDismiss = { setVisibleFlag(settingsVisible, false) },
            onSpeedClick = { setPlayingFlag(speedDialogVisible, true) },
            onResolutionClick = { setSettingsVisible(resolutionDialogVisible, true) }
        )
    }

    // Picking a resolution stores it, applies its track params to the player and reports its
    // resolution, with true only when its id is 0. The dialog flag stays set, so back closes it.
    AnimatedDialog(getSettingsVisible(resolutionDialogVisible) && resolutions.isNotEmpty()) {
        ResolutionDialog(
            selectedIndex = getSpeedOption(selectedResolution).id,
            resolutions = resolutions,
            onClick = {
                setSpeedOption(selectedResolution, it)
                player.setTracks(it.params)
                onResolutionChange(it.resolution, it.id == 0)
            }
        )
    }

    // Picking a speed stores it and applies its playback parameters right away. The settings row
    // text follows through the effect above.
    AnimatedDialog(getDialogVisibleFlag(speedDialogVisible) && getSpeedOptions(speedOptions).isNotEmpty()) {
        showSpeedDialog(
            selectedSpeed = getSpeedState(selectedSpeed).id,
            speeds = getSpeedOptions(speedOptions),
            onClick = {
                setSpeedState(selectedSpeed, it)
                player.setPlaybackParameters(it.params)
            }
        )
    }

    // Comments appear only when the detail has some. With an empty list the flag can still be
    // true, and back clears it before anything else except the speed and resolution dialogs.
    AnimatedDialog(isDetailShown(commentsVisible) && detail.comments.isNotEmpty()) {
        CommentDialog(items = detail.comments, detailState = detail)
    }
}

// The speed entry is only offered for non-live playback.
private fun createSettingsItems(context: Context, isLive: Boolean): ImmutableList<MenuItem.Setting> {
    // The resolution row always comes first. For example, live playback yields one row, while
    // other playback yields resolution and then speed.
    val list = mutableListOf(
        MenuItem.Setting(
            MenuItem.Setting.SettingType.RESOLUTION,
            context.getString(StringResources.resolution_title),
            context.getString(StringResources.resolution_value),
            IconRes.resolution
        )
    )
    if (!isLive) {
        list.add(
            MenuItem.Setting(
                MenuItem.Setting.SettingType.SPEED,
                context.getString(StringResources.speed_title),
                context.getString(StringResources.speed_value),
                IconRes.speed
            )
        )
    }
    return list.toImmutableList()
}

/**
 * Calls show() in a coroutine on the given scope, so click and back handlers return without
 * waiting.
 */
private fun startPlayback(params: ControllerParams, scope: CoroutineScope) {
    scope.launch {
        params.show()
    }
}

/**
 * Hides the controller the same way, in a coroutine on the given scope.
 */
private fun launchPlayWatcher(params: ControllerParams, scope: CoroutineScope) {
    scope.launch {
        params.hide()
    }
}

private fun isDetailShown(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun getDialogVisibleFlag(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setDetailFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun setSettingsVisible(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun halveInt(i: Int): Int = i / 2

private fun halveIntAlt(i: Int): Int = i / 2

private fun getSettingsVisible(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun getVideoFocusedFlag(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setVideoFocusedFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun getSpeedOptions(state: MutableState<ImmutableList<MenuItem.Speed>>): ImmutableList<MenuItem.Speed> {
    return state.value
}

private fun getSpeedState(state: MutableState<MenuItem.Speed>): MenuItem.Speed {
    return state.value
}

private fun setSpeedState(state: MutableState<MenuItem.Speed>, value: MenuItem.Speed) {
    state.value = value
}

/**
 * Side dialogs slide in from half their own width to the right and leave toward the right by the
 * same half width.
 */
@Composable
private fun AnimatedDialog(
    visible: Boolean,
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    AnimatedVisibility(
        visible = visible,
        enter = slideInHorizontally { halveInt(it) },
        exit = slideOutHorizontally { halveIntAlt(it) },
        content = content
    )
}
