/*
 * Holds three fixed composable lambdas: two lazy-list item bodies showing a loading view and an
 * empty state, and a section showing an unfollowed follow button.
 */
package app.channel.tv

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.designsystem.tv.EmptyState

object ChannelContentComposables {

    val itemLambda1: @Composable LazyItemScope.() -> Unit = {
        ChannelLoading()
    }

    val itemLambda2: @Composable LazyItemScope.() -> Unit = {
        EmptyState()
    }

    val sectionLambda3: @Composable () -> Unit = {
        FollowButton(
            isFollowed = false,
            onClick = {}
        )
    }
}
