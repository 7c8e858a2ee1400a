/*
 * Collects the video details result. A success is handed to the supplied onSuccess lambda. A
 * failure replaces the whole state with an error resource whose message comes from a GeneralError.
 */
package detail.tv

import android.app.Application
import com.talbevio.android.aparat.domain.models.VideoDetails
import app.player.detail.PlayerError
import app.video.errorResource
import errors.GeneralError
import kotlinx.coroutines.flow.FlowCollector
import mapping.toErrorMessage

internal class LoadVideoCallback(
    private val onSuccess: (VideoDetails) -> Unit,
    private val viewModel: VideoViewModel,
) : FlowCollector<Result<VideoDetails>> {

    override suspend fun emit(value: Result<VideoDetails>) {

        value.onSuccess { content ->
            onSuccess(content)
        }
        // Assigning stateFlow.value directly drops any content already shown, unlike the
        // update-based merges elsewhere.
        value.onFailure { exception ->
            viewModel.stateFlow.value = errorResource(
                PlayerError(
                    GeneralError(exception).toErrorMessage(viewModel.getApplication<Application>()),
                    false,
                )
            )
        }
    }
}
