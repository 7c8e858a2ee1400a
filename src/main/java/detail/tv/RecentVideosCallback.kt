package detail.tv

import com.talbevio.android.aparat.domain.models.ListContainer
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import mapping.getString
import mapping.toVideoItems
import com.talbevio.aparat.tv.R.string as Strings
import uistate.ItemsSection
import uistate.uiSuccess

/**
 * Merges the videos of all containers, in order, into the recent videos section. A failure is
 * ignored.
 */
internal class RecentVideosCallback(
    private val viewModel: VideoViewModel,
) : FlowCollector<Result<ListContainer>>  {

    override suspend fun emit(value: Result<ListContainer>) {
        value.onSuccess { content ->
            val relatedItems = content
                .dataContainers
                .flatMap { container ->
                    container.videos.toVideoItems()
                }
                .toImmutableList()
            val items = ItemsSection(
                key = VideoViewModel.RECENT_VIDEOS_KEY,
                title = viewModel.getString(Strings.recentVideos),
                items = relatedItems.toImmutableList(),
            )
            viewModel.stateFlow.update { state ->
                uiSuccess(
                    viewModel.ensureState(state.data).copy(
                        content = viewModel.ensureState(state.data).content.copy(recentVideos = items),
                    )
                )
            }
        }
    }
}
