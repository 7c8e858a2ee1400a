/*
 * Starts loading paged lists from FollowingVideosUseCase as soon as the view model is created.
 * Each ListContainerModel is mapped into a VideoRow, and the paging data is published through a
 * read-only StateFlow that begins as empty PagingData.
 */
package app.video2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.channel.follow.FollowingVideosUseCase
import app.ui.toVideoList
import app.video.VideoRow
import com.talbevio.android.aparat.domain.models.ListContainerModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class FollowingViewModel @Inject constructor(
    private val followingVideosUseCase: FollowingVideosUseCase
) : ViewModel() {

    private val state = MutableStateFlow<PagingData<VideoRow>>(PagingData.empty())
    val uiState = state.asStateFlow()

    init {
        viewModelScope.launch {
            fetchFollowingVideos()
        }
    }

    private suspend fun fetchFollowingVideos() {
        followingVideosUseCase.executeSuspend(
            FollowingVideosUseCase.Params()
        ).cachedIn(
            viewModelScope
        ).map { state ->
            state.map { model: ListContainerModel ->
                VideoRow(
                    rowId = model.data.id,
                    title = model.data.title.text,
                    moreLink = model.data.moreLink.showAll,
                    videos = toVideoList(model.data.videos)
                )
            }
        }.collect(state)
    }
}
