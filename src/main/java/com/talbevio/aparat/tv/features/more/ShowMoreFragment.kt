/*
 * Shows a Leanback browse screen of paged video rows, backed by ShowMoreViewModel. The
 * PagedVideosAdapter is built in onCreate and outlives the view, while the progress bar and all
 * collectors are tied to the view lifecycle and are set up in onViewCreated. Paging data flows
 * from the view model's state into the adapter, and the adapter's load states flow back to drive
 * the progress bar and to report refresh errors to the view model. Clicks are routed by item type
 * to video details, another show-more screen or error handling, and selection changes drive
 * further loading and the background image.
 */
package com.talbevio.aparat.tv.features.more

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.leanback.app.BrowseSupportFragment
import androidx.leanback.app.HeadersSupportFragment
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.tv.background.BackgroundManager
import com.talbevio.aparat.tv.BrowseErrorActivity
import com.talbevio.aparat.tv.R
import com.talbevio.aparat.tv.core.model.More
import com.talbevio.aparat.tv.core.model.Video
import common.RowsAdapterFactory
import common.VideoItemSelectedListener
import common.navigateToVideoDetails
import common.registerAppRetryHandler
import common.reportLoadFailure
import dagger.hilt.android.AndroidEntryPoint
import event.EventObserver
import extensions.withTheme
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import showmore.BaseRowsFragment
import showmore.State
import tv.main.MainVideosPresenter
import tv.main.PagedVideosAdapter
import videos.VideoDiffCallback

@AndroidEntryPoint
class ShowMoreFragment : BaseRowsFragment() {

    private val viewModel: ShowMoreViewModel by viewModels()

    /**
     * Kept as a typed reference so paging calls can reach the same adapter that is handed to the
     * browse fragment. Set in onCreate and cleared in onDestroy, so it outlives each view.
     */
    private var rowsAdapter: PagedVideosAdapter? = null

    /**
     * Belongs to the current view only, which is why onDestroyView clears it.
     */
    private var progressBar: ProgressBar? = null

    @Inject
    lateinit var backgroundManager: BackgroundManager

    @Inject
    lateinit var videoListItemViewSelectedListener: VideoItemSelectedListener

    override fun onCreateHeadersSupportFragment(): HeadersSupportFragment = HeadersSupportFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering the retry handler here means a retry calls viewModel.refresh. The adapter
        // must also exist before onViewCreated, because collectPagingLoadState returns early when
        // rowsAdapter is null.
        setupRetryListener()
        setupRowsAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The theme has to be applied to the inflater before super builds the browse views, or
        // they inflate with the activity's default theme.
        val themedInflater = inflater.withTheme(R.style.Theme_AparatTV_MoreActivity)
        return super.onCreateView(themedInflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        rowsAdapter = null
        // Releases the background manager only here, although attach runs on every onViewCreated.
        backgroundManager.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        progressBar = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaches again on each view creation, so returning from the back stack gets a fresh
        // attachment.
        backgroundManager.attach(requireActivity())
        bindProgressBar(view)
        configureBackground()
        collectFlows()
        initRowsPresenter()
        observeViewModel()
    }

    /* ------------------------------------------------------------------------
     * VIEW BINDING
     * --------------------------------------------------------------------- */

    private fun bindProgressBar(view: View) {
        progressBar = view.findViewById(R.id.loadProgressBar)
    }

    /* ------------------------------------------------------------------------
     * SETUP
     * --------------------------------------------------------------------- */

    private fun setupRetryListener() = registerAppRetryHandler(viewModel::refresh)

    private fun setupRowsAdapter() {
        val presenter = MainVideosPresenter(requireContext())
        // One instance fills both the browse fragment's adapter and rowsAdapter, so submitted
        // pages appear in the displayed rows.
        PagedVideosAdapter(presenter, VideoDiffCallback).also {
            adapter = it
            rowsAdapter = it
        }
    }

    private fun initRowsPresenter() {
        onItemViewClickedListener = createPresenterSelector()
        onItemViewSelectedListener = videoListItemViewSelectedListener
    }

    private fun configureBackground() {
        badgeDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.icon_aparat_tv_small)
        brandColor = ContextCompat.getColor(requireContext(), R.color.bg_color)
        headersState = BrowseSupportFragment.HEADERS_ENABLED
        isHeadersTransitionOnBackEnabled = true
    }

    /* ------------------------------------------------------------------------
     * OBSERVERS
     * --------------------------------------------------------------------- */

    private fun collectFlows() {
        collectPagingFlow()
        collectPagingLoadState()
        collectLoadErrors()
    }

    // Submits each new page set while the view is at least started.
    private fun collectPagingFlow() {
        // Only the paginator part of each state is passed on.
        val pagingFlow = viewModel.state.map { it.paginator }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels an unfinished submit when newer paging data arrives. The
                // loop also stops below STARTED and resumes when the view is started again.
                pagingFlow.collectLatest { rowsAdapter?.submitPagingData(it) }
            }
        }
    }

    private fun collectPagingLoadState() {
        // If the adapter is missing, nothing here is collected, so there is no progress bar and no
        // refresh errors are reported.
        val pagingFlow = rowsAdapter?.pagingDataFlow ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                pagingFlow.collectLatest { handleLoadState(it) }
            }
        }
    }

    private fun collectLoadErrors() {
        // Errors selected from the view model state are passed to reportLoadFailure with this
        // fragment's name as the tag.
        viewModel.select(State::error)
            .observe(viewLifecycleOwner, EventObserver {
                reportLoadFailure(it, "ShowMoreFragment")
            })
    }

    private fun observeViewModel() {
        videoListItemViewSelectedListener.loadMoreRequested.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                // Only a true signal loads more, using the currently selected row position; false
                // values are ignored.
                rowsAdapter?.triggerLoad2(selectedPosition)
            }
        }
        // Each selected title schedules a background change through the background manager.
        videoListItemViewSelectedListener.selectedTitle.observe(viewLifecycleOwner) { message ->
            backgroundManager.scheduleBackground(requireContext(), message, true)
        }
    }

    /* ------------------------------------------------------------------------
     * EVENT HANDLERS
     * --------------------------------------------------------------------- */

    private fun handleLoadState(loadState: CombinedLoadStates) {
        val refresh = loadState.refresh
        // Only the refresh load state controls the spinner, so append loads never show it. For
        // example, refresh Loading shows the bar, and refresh NotLoading hides it again.
        setProgressVisible(refresh is LoadState.Loading)
        if (refresh is LoadState.Error) {
            // A refresh failure goes back to the view model. The state it derives from this is
            // then reported by collectLoadErrors.
            viewModel.onError(refresh.error)
        }
    }

    /* ------------------------------------------------------------------------
     * UI HELPERS
     * --------------------------------------------------------------------- */

    private fun setProgressVisible(isVisible: Boolean) {
        progressBar?.isVisible = isVisible
    }

    /* ------------------------------------------------------------------------
     * ITEM CLICK HANDLING
     * --------------------------------------------------------------------- */

    private fun onItemClicked(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Row?
    ) {
        // Items of any other type, and null items, fall through with no action.
        when (item) {
            is Video -> findNavController().navigateToVideoDetails(item)
            is More -> navigateToShowMoreLink(item.linkKey)
            is String -> handleError(item)
        }
    }

    private fun navigateToShowMoreLink(linkKey: String) {
        // Opens a new show-more destination keyed by the item's link key, using the navigation
        // controller.
        findNavController().navigate(
            ShowMoreActions.create(linkKey)
        )
    }

    private fun handleError(item: String) {
        // Strings that contain the retry text open BrowseErrorActivity. Any other string is only
        // shown briefly as a toast.
        if (item.contains(getString(R.string.retry))) {
            val intent = Intent(activity, BrowseErrorActivity::class.java)
            startActivity(intent)
        } else {
            Toast.makeText(activity, item, Toast.LENGTH_SHORT).show()
        }
    }

    private fun createPresenterSelector(): RowsAdapterFactory {
        // Wraps onItemClicked in the factory, so every row click is routed through the type checks
        // above.
        return RowsAdapterFactory.create { itemViewHolder, item, rowViewHolder, row ->
            onItemClicked(itemViewHolder, item, rowViewHolder, row)
        }
    }

}
