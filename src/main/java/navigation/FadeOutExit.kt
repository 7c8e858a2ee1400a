/*
 * Provides a navigation exit transition that fades content out over 100 milliseconds.
 */
package navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut

internal val FadeOutExit: AnimatedContentTransitionScope<*>.() -> ExitTransition = { fadeOut(animationSpec = tween(100)) }
