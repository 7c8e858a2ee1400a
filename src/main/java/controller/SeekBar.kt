/*
 * Draws a horizontal seek bar, laid out left to right, and reports each new position through
 * onSeek. Pointer changes come straight from the Slider. D-pad left and right step a locally held
 * position, and each press also launches state.seekTo() in a coroutine. Enter is handed to
 * onEnter. One interaction source is shared between the Slider and the drag check, so the thumb
 * can recolour itself while it is dragged.
 */
package controller

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.tv.input.onDpadKeyEvent
import kotlinx.coroutines.launch
import app.player.ui.ControllerParams
import app.ui.theme.AppTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun seekBar(
    modifier: Modifier = Modifier,
    value: Float,
    onEnter: () -> Unit,
    state: ControllerParams,
    onSeek: (Float) -> Unit,
    thumbSize: Dp = 16.dp
) {
    // Bound to this composition, so coroutines launched from the key handlers are cancelled once
    // the bar leaves the composition.
    val scope = rememberCoroutineScope()
    // Seeded from value, and re-seeded whenever value changes.
    var position = remember(value) { mutableFloatStateOf(value) }

    // Passed to the Slider below; the drag check only sees drags if it collects from this same
    // instance.
    val interactionSource = remember { MutableInteractionSource() }
    val isDragging by interactionSource.collectIsDraggedAsState()

    // Primary while the thumb is dragged, secondary otherwise; the thumb canvas reads this to pick
    // its fill.
    val subtitleProgressColor by rememberUpdatedState(
        if (isDragging) AppTheme.colors.primary else AppTheme.colors.secondary
    )

    // The bar always runs left to right, whatever the locale's direction.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // The thumb is drawn at the caller's value, so a D-pad step shows only once the caller
        // feeds the new position back, which also rebuilds position through remember(value). With
        // the default 16 dp thumb, the track is 8 dp tall with 4 dp inner corners, no stop
        // indicator and no gap beside the thumb.
        Slider(
            value = value,
            onValueChange = {
                position.floatValue = it
                onSeek(it)
            },
            // D-pad left/right nudges the position by half a percent.
            modifier = modifier
                .height(thumbSize)
                .fillMaxWidth()
                .onDpadKeyEvent(
                    onLeft = {
                        scope.launch {
                            // The seek call runs in its own coroutine, so the step and onSeek
                            // below happen without waiting for it. Example: from 0.5, one left
                            // press passes 0.495 to onSeek, and a second passes 0.49 unless value
                            // changed between presses.
                            state.seekTo()
                        }
                        position.floatValue -= 0.005f
                        onSeek.invoke(position.floatValue)
                    },
                    onRight = {
                        scope.launch {
                            // Mirror of the left branch: from 0.5, one right press passes 0.505 to
                            // onSeek.
                            state.seekTo()
                        }
                        position.floatValue += 0.005f
                        onSeek.invoke(position.floatValue)
                    },
                    onEnter = onEnter
                )
                // The bar takes the focus itself, so that these keys reach the handler above (and up and down move the
                // focus) before the Slider's own key handling, which takes every arrow key to change its value.
                .focusable(),
            interactionSource = interactionSource,
            thumb = {
                Canvas(Modifier.size(thumbSize)) {
                    // The radius is half the canvas width, so the circle fills the thumb box: 16
                    // dp across gives an 8 dp radius.
                    drawCircle(
                        color = subtitleProgressColor,
                        radius = size.width / 2
                    )
                }
            },
            track = { sliderState ->
                SliderDefaults.Track(
                    sliderState = sliderState,
                    modifier = Modifier.height(thumbSize / 2),
                    colors = SliderDefaults.colors(
                        activeTrackColor = AppTheme.colors.primary,
                        inactiveTrackColor = AppTheme.colors.primary.copy(alpha = 0.24f)
                    ),
                    drawStopIndicator = null,
                    thumbTrackGapSize = 0.dp,
                    trackInsideCornerSize = thumbSize / 4
                )
            }
        )
    }
}
