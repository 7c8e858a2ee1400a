/*
 * Keeps the like state in a private MutableStateFlow that starts as not toggling, with no result
 * or error, and hands callers only a read-only view of it.
 */
package app.like.state

import app.like.usecase.LikeUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class LikeStateViewModel(
    private val getLikesUseCase: LikeUseCase,
) : LikeStateProvider {

    private val stateFlow = MutableStateFlow(
        LikeStateProvider.State(
            isToggling = false
        )
    )

    /**
     * Each read wraps the same underlying flow, so every collector sees the same values but none
     * can emit into it.
     */
    override val state: StateFlow<LikeStateProvider.State>
        get() = stateFlow.asStateFlow()

}
