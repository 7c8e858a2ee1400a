/*
 * Collects a channel's recent videos and stores them as the recent-videos row of the detail
 * content. Videos from every container in the result are flattened into one list under the
 * recentVideos title. A failure changes nothing.
 */
package detail.tv

import com.talbevio.android.aparat.domain.models.ListContainer
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.ui.toVideoList
import app.video.VideoRow
import app.video.successResource
import mapping.getString
import com.talbevio.aparat.tv.R.string as Strings

internal class RecentVideosCallback(
    private val viewModel: VideoViewModel,
) : FlowCollector<Result<ListContainer>>  {

    override suspend fun emit(value: Result<ListContainer>) {
        value.onSuccess { content ->
            val relatedItems = content
                .dataContainer
                .flatMap { container ->
                    toVideoList(container.videos)
                }
                .toImmutableList()
            val items = VideoRow(
                rowId = VideoViewModel.RECENT_VIDEOS_KEY,
                title = viewModel.getString(Strings.recentVideos),
                videos = relatedItems.toImmutableList(),
            )
            // Only recentVideos is replaced, so comments, recommendations and other fields written
            // by parallel loads survive whatever order the results arrive in.
            viewModel.stateFlow.update { state ->
                successResource(
                    viewModel.ensureState(state.data).copy(
                        content = viewModel.ensureState(state.data).content.copy(recentVideos = items),
                    )
                )
            }
        }
    }
}
