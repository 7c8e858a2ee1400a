/*
 * Loads a paged list for a link kept in the saved state under "show_more_link", maps the pages
 * through ListRowMapper on the default dispatcher and stores them in the state's paginator.
 * Loading starts at construction and again on each refresh. Every fetch cancels the previous job
 * first, so only one collection writes paginator at a time. When no link is saved, nothing loads
 * and paginator keeps its default. Errors passed to onError are stored as a one-shot event.
 */
package com.talbevio.aparat.tv.features.more

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.list.ListMoreLinkUseCase.ListMoreLinkParams
import app.list.ListMorePagedUseCase
import base.BaseViewModel
import com.talbevio.android.aparat.domain.models.ListMoreLinkType
import dagger.hilt.android.lifecycle.HiltViewModel
import event.eventOf
import flows.mapOnDefaultDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mapper.ListRowMapper
import showmore.State

@HiltViewModel
class ShowMoreViewModel @Inject constructor(
    private val getPagedListUseCase: ListMorePagedUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val listRowMapper: ListRowMapper,
    private val defaultDispatcher: CoroutineDispatcher,
) : BaseViewModel<State>(State()) {

    /**
     * Holds the running fetch so the next fetch can cancel it; null until the first fetch starts.
     */
    private var fetchJob: Job? = null

    init {
        restoreLinkFromState()
    }

    private fun restoreLinkFromState() {
        // Null when the key is absent, and then no fetch is started.
        val link = savedStateHandle.get<String>("show_more_link")
        link?.let {
            fetchPagedList(link)
        }
    }

    fun onError(throwable: Throwable) {
        viewModelScope.launchSetState { copy(error = eventOf(throwable)) }
    }

    private fun fetchPagedList(link: String) {
        // Cancelling the old job also ends its cachedIn scope, so its cached pages are dropped.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            val pagedListFlow =
                getPagedListUseCase.execute(ListMoreLinkParams("MORE_LINK_PREFIX : $link", ListMoreLinkType.SHOW_ALL))
            // cachedIn keeps loaded pages for the life of this fetch, so a new collector does not
            // reload them.
            pagedListFlow
                .cachedIn(this)
                .mapOnDefaultDispatcher(listRowMapper, defaultDispatcher)
                .collectAndSetState {
                    copy(paginator = it)
                }
        }
    }

    companion object {
        const val SPAN_COUNT = 8
    }

    /**
     * Reads the saved link again and restarts loading, replacing the current job.
     */
    fun refresh() {
        restoreLinkFromState()
    }
}
