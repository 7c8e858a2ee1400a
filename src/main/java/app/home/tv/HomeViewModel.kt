/*
 * Turns the paged video lists from the list use case into rows of HLS media sources and exposes
 * them as a state flow for the home screen. Loading starts once in init. Each video entry becomes
 * a media source from one shared HLS factory that reads through the injected cache data source.
 */
package app.home.tv

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import dagger.hilt.android.lifecycle.HiltViewModel
import app.paging.singletonPageList
import app.ui.toVideo
import app.usecase.CacheProvider
import app.list.ListMorePagedUseCase
import app.video.source.VideoMediaSource
import app.video.source.VideoMediaSourceRow
import com.talbevio.android.aparat.domain.models.ListVideo
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
open class HomeViewModel @Inject constructor(
    private val cacheDataSourceFactory: CacheDataSource.Factory,
    private val pagingConfigHandler: CacheProvider,
    private val getPagedList: ListMorePagedUseCase
) : ViewModel() {

    /**
     * A single factory built over the cache data source serves every media source this view model
     * creates.
     */
    private val mediaSourceFactory = HlsMediaSource.Factory(cacheDataSourceFactory)

    /**
     * Starts as empty paging data, so collectors see no rows until the first page emission
     * arrives.
     */
    private val mutableState = MutableStateFlow<PagingData<VideoMediaSourceRow>>(PagingData.empty())
    val pagedState = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            loadPages()
        }
    }

    private suspend fun loadPages() {
        // The flow is cached in viewModelScope and collected there, so this call suspends until
        // the view model is cleared and each new paging data replaces the state.
        getPagedList.execute(pagingConfigHandler.cache)
            .map { pagingData ->
                pagingData.map { container ->
                    VideoMediaSourceRow(
                        id = container.id,
                        title = container.title.text,
                        videos = container.videos.toItems().toImmutableList()
                    )
                }
            }
            .cachedIn(viewModelScope)
            .collect { mutableState.value = it }
    }

    /**
     * Each entry gets a media item restricted to the stream keys from singletonPageList and
     * pointed at its hls URI.
     */
    private fun List<ListVideo>.toItems(): List<VideoMediaSource> = map {
        val mediaItem = MediaItem.Builder()
            .setStreamKeys(singletonPageList())
            .setUri(it.hls)
            .build()
        val source = mediaItem.createMediaSource()

        VideoMediaSource(
            toVideo(it),
            mediaSource = source
        )
    }

    private fun MediaItem.createMediaSource(): HlsMediaSource {
        // Chunkless preparation is set on the shared factory on every call, so it applies to all
        // sources created from it.
        return mediaSourceFactory
            .setAllowChunklessPreparation(true)
            .createMediaSource(this)
    }
}
