/*
 * Builds the paged stream of browse rows: each paging state emission restarts the list use case
 * with the current cache, and each loaded container is mapped to a MainVideosListRow. The stream
 * is cached in the view model scope so collectors share it.
 */
package tv.main

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.map
import mapper.Mapper
import app.paging.PagingState
import app.usecase.CacheProvider
import app.list.ListMorePagedUseCase
import com.talbevio.android.aparat.domain.models.ListContainer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

class MainVideosViewModel(
    pagingConfigHandler: CacheProvider,
    getPagedListUseCase: ListMorePagedUseCase,
    listRowMapper: Mapper<ListContainer.DataContainer, ListRow>
) : ViewModel() {

    private val pagingStateFlow = MutableStateFlow(PagingState())

    /**
     * transformLatest cancels the previous paging flow when a new state is emitted.
     */
    val pagedListFlow = pagingStateFlow.transformLatest {
        emitAll(getPagedListUseCase.createFlow(pagingConfigHandler.getCache()))
    }.map { pagingData ->
        pagingData.map { container ->
            val listRow = listRowMapper.map(container)
            MainVideosListRow(listRow.id, listRow.headerItem, listRow.adapter as ArrayObjectAdapter)
        }
    }.cachedIn(viewModelScope)
}
