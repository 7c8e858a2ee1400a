/*
 * Shows a looping loading indicator of six gray dots that fade and slide in from the right, then
 * fade and slide out to the left. A remembered transition state drives AnimatedVisibility. A
 * LaunchedEffect keyed on that state's settled value flips its target, so each finished enter
 * starts an exit and each finished exit starts an enter. Each dot works out its own slide
 * distances from its index, so the dots spread apart while they move.
 */
package app.login.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import com.talbevio.aparat.tv.R
import kotlinx.coroutines.delay

@Composable
fun HorizontalDotedLoading(modifier: Modifier = Modifier) {
    // Starts hidden, so the effect's first run sets the target to visible and the dots slide in.
    val visibleState = remember {
        MutableTransitionState(false)
    }
    // Flips the target each time the current state settles, so the animation keeps repeating
    LaunchedEffect(key1 = visibleState.currentState) {
        // Keeps each settled state on screen for 50 ms before the next transition begins.
        delay(50)
        visibleState.targetState = !visibleState.currentState
    }
    AnimatedVisibility(
        visibleState = visibleState, modifier = modifier.fillMaxWidth(),
        enter = fadeIn(animationSpec = keyframes {
            // Fades last 1200 ms, longer than the 1000 ms slides, so each dot is still fading when
            // its slide stops.
            durationMillis = 1200
        }),
        exit = fadeOut(animationSpec = keyframes {
            durationMillis = 1200
        }),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Dot index i enters from (i + 2) times its own width to the right. Dot 0 starts 2
            // widths away and dot 5 starts 7 widths away, so later dots cover more ground.
            repeat(6) { index ->
                Canvas(
                    modifier = Modifier
                        .padding(start = dimensionResource(id = R.dimen.padding_extra_small))
                        .size(dimensionResource(id = R.dimen.padding_small))
                        .animateEnterExit(
                            enter = slideInHorizontally(
                                animationSpec = keyframes {
                                    durationMillis = 1000
                                },
                                initialOffsetX = { it * (index + 2) }
                            ), exit = slideOutHorizontally(
                                animationSpec = keyframes {
                                    durationMillis = 1000
                                },
                                targetOffsetX = {
                                    // Each dot leaves with its own distance factor
                                    val factor = when (index) {
                                        // Exit distances shrink as the index grows. Dot 0 travels
                                        // nine widths to the left and dot 5 travels three, the
                                        // reverse of the entry order.
                                        0 -> 9
                                        1 -> 7
                                        2 -> 6
                                        3 -> 5
                                        4 -> 4
                                        5 -> 3
                                        else -> index - 3
                                    }
                                    -(it * factor)
                                }
                            )
                        )
                ) {
                    // Each dot is a gray circle filling its canvas, which is sized by the
                    // padding_small dimension.
                    drawCircle(Color.Gray)
                }
            }
        }
    }
}
