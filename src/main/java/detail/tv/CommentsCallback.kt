/*
 * Collects comment results and writes them into the view model's detail state. Only a success
 * changes anything. A failure is ignored, so earlier comments and their count stay in place.
 */
package detail.tv

import com.talbevio.android.aparat.domain.models.Comment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.video.successResource

internal class CommentsCallback(
    private val viewModel: VideoViewModel,
) : FlowCollector<Result<Comment>> {

    override suspend fun emit(value: Result<Comment>) {
        value.onSuccess { comment ->
            viewModel.stateFlow.update { s ->
                successResource(
                    viewModel.ensureState(s.data)
                        .copy(
                            content =
                            viewModel
                                .ensureState(s.data)
                                .content
                                .copy(
                                    commentsCount =
                                    viewModel.formatCommentCount(comment),
                                    comments =
                                    viewModel.toCommentItems(comment),
                                )
                        )
                )
            }
        }
    }
}
