/*
 * Exposes the like-toggle state as a StateFlow: whether a toggle is running, plus an optional
 * result or error.
 */
package app.like.state

import com.talbevio.android.aparat.domain.models.Like
import kotlinx.coroutines.flow.StateFlow

interface LikeStateProvider {

    val state: StateFlow<State>

    data class State(
        val isToggling: Boolean,
        val result: Like.LikeToggleInfo? = null,
        val throwable: Throwable? = null,
    )
}
