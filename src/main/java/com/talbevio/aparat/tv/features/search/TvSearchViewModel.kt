/*
 * Runs searches through the delegated Searcher and turns each query's paged results into rows for
 * the view state. At construction it starts collecting query and result pairs from
 * getQueryResults. For each pair it stores the query, cancels the collection of the previous
 * results and starts a new one, so only the latest query's pages reach results. The mapper reports
 * whether the rows are empty, and that flag goes into the state as an event. Load failures are
 * also stored as one-shot events.
 */
package com.talbevio.aparat.tv.features.search

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import base.BaseViewModel
import event.eventOf
import flows.mapOnDefaultDispatcherTrackingEmpty
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mapper.ListRowMapper
import search.SearchViewState
import searcher.Searcher
import timber.log.Timber

/**
 * searchQuery and getQueryResults are delegated to the injected searcher.
 */
internal class TvSearchViewModel(
    private val listRowMapper: ListRowMapper,
    searcher: Searcher,
    private val defaultDispatcher: CoroutineDispatcher,
) : BaseViewModel<SearchViewState>(SearchViewState()), Searcher by searcher {

    /**
     * Collects the pages of the current query; replaced on each new query pair.
     */
    private var searchJob: Job? = null

    init {
        observeQueryResults()
    }

    fun onLoadFailed2(throwable: Throwable) {
        Timber.tag("search").d("onLoadFailed(), throwable=[%s]", throwable)
        viewModelScope.launchSetState {
            copy(loadFailedException = eventOf(throwable))
        }
    }

    fun reloadQuery() {
        // The query is read from the state before either search call below.
        val query = currentState.query
        search("")
        search(query)
    }

    /**
     * Returns at once; the results arrive through the flow collected in observeQueryResults, not
     * from this call.
     */
    fun search(query: String) {
        viewModelScope.launch {
            searchQuery(query)
        }
    }

    private fun setEmptyVideosState(emptyState: Boolean) {
        viewModelScope.launchSetState { copy(isEmptyVideosState = eventOf(emptyState)) }
    }

    /**
     * Clears only the results; the stored query is kept.
     */
    fun resetState() {
        viewModelScope.launchSetState { copy(results = PagingData.empty()) }
    }

    private fun observeQueryResults() {
        viewModelScope.launch {
            // Clears the empty flag before any results arrive.
            setEmptyVideosState(false)
            getQueryResults()
                .collect { queryResult ->
                    Timber.tag("search").d("queryResultFlow=[%s]", queryResult)
                    // The query is stored before its results are collected, so currentState.query
                    // matches the pair being shown, which reloadQuery relies on.
                    setState { copy(query = queryResult.first) }
                    // Only the results of the latest query are collected
                    searchJob?.cancel()
                    searchJob = viewModelScope.launch {
                        // cachedIn is tied to this child job, so cancelling it on the next query
                        // also releases these cached pages.
                        queryResult
                            .second
                            .cachedIn(this)
                            .mapOnDefaultDispatcherTrackingEmpty(
                                listRowMapper,
                                defaultDispatcher,
                                ::setEmptyVideosState,
                            )
                            .collectAndSetState {
                                copy(
                                    results = it,
                                )
                            }
                    }
                }
        }
    }
}
