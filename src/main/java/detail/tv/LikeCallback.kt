package detail.tv

import com.talbevio.android.aparat.domain.models.Like
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import loading.ActionLoadState
import uistate.uiSuccess

/**
 * Applies the fetched like count and status and ends loading.
 */
internal class LikeCallback(
    private val viewModel: VideoViewModel,
) : FlowCollector<Result<Like>> {

    override suspend fun emit(value: Result<Like>) {
        value.onSuccess { like ->
            viewModel.stateFlow.update {
                uiSuccess(
                    viewModel
                        .ensureState(it.data)
                        .copy(
                            content =
                            viewModel
                                .ensureState(it.data)
                                .content
                                .copy(
                                    likeCount = like.likeToggleInfo.likeCount,
                                    actions = viewModel.toItemsState(
                                        viewModel.ensureState(it.data).content.actions,
                                        viewModel.toggleLikeStatusCode(like.likeToggleInfo),
                                        ActionLoadState.Idle
                                    ),
                                )
                        )
                )
            }
        }
        // Ends loading with the default status, so the icon shows not liked rather than the
        // earlier status.
        value.onFailure {
            viewModel.updateItemsProgress(
                likeState = ActionLoadState.Idle,
            )
        }
    }
}
