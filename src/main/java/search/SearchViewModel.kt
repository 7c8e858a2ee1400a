/*
 * Drives a paged search from a query string. setQuery feeds a StateFlow whose values are
 * deduplicated case-insensitively and debounced by 450 ms. Each surviving query becomes a paging
 * stream from SearchUseCase, and every DataContainer is mapped to a MainVideosListRow.
 * transformLatest cancels the previous query's stream when a new query arrives, and cachedIn
 * shares the paged result in viewModelScope. Load failures are written into the StateStore view
 * state as an Event.
 */
package search

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.talbevio.android.aparat.domain.models.ListContainer.DataContainer
import event.eventOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import logging.Logger
import tv.main.MainVideosListRow
import mapper.Mapper
import searching.SearchUseCase
import app.statestore.StateStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SearchViewModel @Inject constructor(
    private val listRowMapper: Mapper<DataContainer, ListRow>,
    private val getSearchUseCase: SearchUseCase,
) : StateStore<SearchViewState>(SearchViewState()) {

    /**
     * Starts empty, and assigning an equal string does not emit again, because StateFlow skips
     * equal values.
     */
    private val queryState = MutableStateFlow("")

    /**
     * For example, "Cat" set after "cat" passes the StateFlow but is dropped by isSameQuery, so no
     * new search starts; any other change restarts the 450 ms debounce window.
     */
    val searchState = queryState
        .distinctUntilChanged(::isSameQuery)
        .debounce(450)
        .transformLatest { query ->
            emitAll(getSearchUseCase(SearchUseCase.Params(query)))
        }.map(::mapContainers)
        // cached value is in ViewModel scope,
        // it's cancelled onCleared and upstream would be closed too
        .cachedIn(viewModelScope)

    fun clearQuery() {
        setQuery("")
    }

    /**
     * Sets the query to empty and then back to the saved text, because assigning the same string
     * alone would not emit from queryState.
     */
    fun refreshQuery() {
        val current = queryState.value

        clearQuery()
        setQuery(current)
    }

    fun setQuery(query: String) {
        queryState.update { query }
    }

    fun getQuery(): String = queryState.value

    /**
     * Compares ignoring case, so queries differing only in letter case count as the same.
     */
    private fun isSameQuery(old: String, new: String) = old.equals(new, ignoreCase = true)

    fun onLoadFailed(throwable: Throwable) {
        Logger.tag("search").log("onLoadFailed(), throwable=[%s]", throwable)
        // Records the throwable in the view state through reduceIn, launched in viewModelScope.
        viewModelScope.reduceIn {
            it.withLoadFailed(throwable)
        }
    }

    /**
     * eventOf wraps the throwable in an Event, the type SearchViewState.loadFailedException
     * expects.
     */
    private fun SearchViewState.withLoadFailed(throwable: Throwable) =
        copy(loadFailedException = eventOf(throwable))

    private fun mapContainers(pagingData: PagingData<DataContainer>) = mapListContainers(pagingData)

    private fun mapListContainers(
        pagingData: PagingData<DataContainer>
    ) = pagingData.map {
        val listRow = listRowMapper.map(it)
        // The cast requires the mapper to produce an ArrayObjectAdapter; any other adapter type
        // throws ClassCastException while the page is mapped.
        MainVideosListRow(
            id = listRow.id,
            header = listRow.headerItem,
            adapter = listRow.adapter as ArrayObjectAdapter,
        )
    }
}
