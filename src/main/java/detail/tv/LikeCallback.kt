/*
 * Collects the result of a like toggle and applies it to the detail state. On success the like
 * link, count and LIKE action icon are replaced, and that action's load state goes back to Normal.
 * On failure updateItemsProgress resets the action to Normal with its default not_liked icon.
 */
package detail.tv

import com.talbevio.android.aparat.domain.models.Like
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.ui.state.LoadState as ActionLoadState
import app.video.successResource

internal class LikeCallback(
    private val viewModel: VideoViewModel,
) : FlowCollector<Result<Like>> {

    override suspend fun emit(value: Result<Like>) {
        value.onSuccess { like ->
            viewModel.stateFlow.update {
                successResource(
                    viewModel
                        .ensureState(it.data)
                        .copy(
                            content =
                            viewModel
                                .ensureState(it.data)
                                .content
                                .copy(
                                    likeUrl = like.likeToggleInfo.link,
                                    likeCount = like.likeToggleInfo.count,
                                    actions = viewModel.toItemsState(
                                        viewModel.ensureState(it.data).content.actions,
                                        viewModel.toggleLikeStatusCode(like.likeToggleInfo),
                                        ActionLoadState.Normal
                                    ),
                                )
                        )
                )
            }
        }
        // This runs instead of onSuccess for a failed Result. The Loading state that onUrlChanged
        // put on the LIKE action must be cleared here, or the button stays in Loading.
        value.onFailure {
            viewModel.updateItemsProgress(
                likeState = ActionLoadState.Normal,
            )
        }
    }
}
