/*
 * Provides a navigation enter transition that fades content in over 100 milliseconds.
 */
package navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn

internal val FadeInEnter: AnimatedContentTransitionScope<*>.() -> EnterTransition = { fadeIn(animationSpec = tween(100)) }
