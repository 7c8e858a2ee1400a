/*
 * Takes the navigation route from the saved state, builds the initial UI state from its title and
 * channel name, and starts loading a paged list for its URL as soon as the view model is created.
 * Pages from the use case are cached in viewModelScope, mapped item by item to Video, and written
 * into a StateFlow. That flow starts with an empty page, so observers have a value before the
 * first load.
 */
package app.videolist

import app.list.UrlUseCase
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.ui.toVideo
import app.videos.VideosListDestination
import app.videos.VideosListUiState
import app.video.Video
import com.talbevio.android.aparat.domain.models.ListVideo
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * ViewModel for list paging by URL.
 */
@HiltViewModel
class VideoListViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getMoreList: UrlUseCase
) : ViewModel() {

    /**
     * The route is decoded once, at construction, and is then shared by the initial state and the
     * load request.
     */
    private val args = savedStateHandle.toRoute<VideosListDestination>()

    private val mutableState = MutableStateFlow(
        VideosListUiState(
            title = args.title,
            channelName = args.channelName
        )
    )

    val state: StateFlow<VideosListUiState> = mutableState.asStateFlow()

    private val mutableVideos = MutableStateFlow(PagingData.from(emptyList<Video>()))

    val videos: StateFlow<PagingData<Video>> = mutableVideos.asStateFlow()

    init {
        // Loading starts in init, so screens only collect videos and make no load call of their
        // own.
        loadVideos()
    }

    private fun loadVideos() {
        viewModelScope.launch {
            // cachedIn keeps the paged data in viewModelScope, so it outlives a single collector
            // and is cancelled with the view model.
            getMoreList.execute(UrlUseCase.UrlParams(args.url))
                .cachedIn(viewModelScope)
                .distinctUntilChanged()
                .map { page -> page.map { toVideo(it as ListVideo) } }
                .collect { page ->
                    mutableVideos.value = page
                }
        }
    }

}
