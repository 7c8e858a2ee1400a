/*
 * Shows a leanback browse screen of paged video rows fed by the vitrine view model, with a loading
 * indicator, background images and click navigation. Paging data observed from the view model is
 * mapped row by row through the injected mapper on the default dispatcher and submitted to the
 * paged adapter, whose refresh load state drives the loading indicator. The injected selection
 * listener asks for more pages and for background changes. Clicks open video details, a "more"
 * screen, search or an error activity. onViewCreated must create the adapter and click listener
 * before the steps that read them, and onDestroyView releases them.
 */
package com.talbevio.aparat.tv.features.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.leanback.app.BrowseSupportFragment
import androidx.leanback.app.RowsSupportFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.map
import app.tv.background.BackgroundManager
import app.vitrine.VitrineViewState
import browse.BaseBrowseFragment
import com.talbevio.aparat.features.vitrine.VitrineViewModel
import com.talbevio.aparat.tv.BrowseErrorActivity
import com.talbevio.aparat.tv.R
import com.talbevio.aparat.tv.core.model.More
import com.talbevio.aparat.tv.core.model.Video
import com.talbevio.aparat.tv.features.more.ShowMoreActions
import common.RowsAdapterFactory
import common.VideoItemSelectedListener
import common.navigateToVideoDetails
import common.reportLoadFailure
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.launch
import logging.Logger
import mapper.ListRowMapper
import extensions.withTheme
import tv.cards.RowViewPresenter
import tv.main.MainVideosPresenter
import tv.main.PagedVideosAdapter
import ui.setLoading
import videos.VideoDiffCallback

@AndroidEntryPoint
class MainFragment : BaseBrowseFragment() {

    @Inject
    lateinit var backgroundManager: BackgroundManager

    @Inject
    lateinit var videoListItemViewSelectedListener: VideoItemSelectedListener

    @Inject
    lateinit var listRowMapper: ListRowMapper

    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher

    private val vitrineViewModel: VitrineViewModel by viewModels()

    private val mainViewModel: MainViewModel by viewModels()

    private var itemClickListener: View.OnClickListener? = null

    private var adapter: PagedVideosAdapter? = null

    /**
     * Only the refresh state is checked, so append and prepend progress never toggles the
     * indicator; the lambda is kept in a field so the same instance can be removed in
     * onDestroyView.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = {
        when (val state = it.refresh) {
            is LoadState.Loading ->
                setLoading(true)
            is LoadState.Error -> {
                // A refresh failure hides the indicator and passes the throwable to the vitrine
                // view model instead of showing it here.
                setLoading(false)
                vitrineViewModel.reportError(state.error)
            }
            else ->
                setLoading(false)
        }
    }

    override fun createRowsFragment(): RowsSupportFragment {
        return RowsSupportFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the intent the activity holds when this fragment is created.
        handleIntent(requireActivity().intent)
        setupFragmentResultListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Wrapping the inflater makes every view that the base browse fragment inflates use the
        // browse theme.
        val themedInflater = inflater.withTheme(R.style.Theme_Aparat_Browse)

        return super.onCreateView(themedInflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // These views are tied to the view lifecycle, so references are dropped here; the load
        // state listener removal pairs with the add in setupAdapter.
        itemClickListener = null
        setOnSearchClickedListener(null)
        adapter?.removeLoadStateListener(loadStateListener)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleanup of the background manager runs once per fragment, while attach runs for every
        // new view in onViewCreated.
        backgroundManager.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters below: setupClickListeners must run before setupEventListeners, or search
        // gets a null listener, and setupAdapter must run before the observers, whose null-safe
        // adapter calls would otherwise drop pages silently.
        backgroundManager.attach(requireActivity())
        setupClickListeners()
        setupUi()
        setupAdapter()
        observeVitrine()
        setupEventListeners()
        observeViewModel()
        collectPagingData()
    }

    private fun handleIntent(intent: Intent) {
        val action = intent.action
        Logger.debug("handleIntent(), intentAction=[%s]", action)
        if (action == Intent.ACTION_VIEW) {
            // Missing data gives an empty list, so firstOrNull is null and no branch matches.
            val pathSegments = intent.data?.pathSegments ?: emptyList()
            Logger.debug("handleIntent(), pathSegments=[%s]", pathSegments)
            // Deep link segments are read but not acted on
            when (pathSegments.firstOrNull()) {
                "category" -> {
                    val categoryId = pathSegments.getOrNull(1)
                }
                "movie" -> {
                    val movieId = pathSegments.getOrNull(1)
                }
                "discover" -> Unit
            }
        }
    }

    private fun setupFragmentResultListener() {

        setFragmentResultListener("error_fragment_result") { _, bundle ->
            val retry = bundle.getBoolean("error_fragment_retry")
            // Absent flags read as false, so a result carrying neither retry nor back press
            // changes nothing.
            val backPressed = bundle.getBoolean("error_fragment_back_press")
            if (retry || backPressed) {
                vitrineViewModel.refreshLoginState()
            }
        }
    }

    private fun setupClickListeners() {

        // The clicked view is passed through but onBannerClick ignores it and always opens search.
        itemClickListener = View.OnClickListener { onBannerClick(it) }
    }

    private fun onBannerClick(view: View) {

        findNavController().navigate(R.id.searchFragment)
    }

    private fun setupUi() {

        badgeDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.aparat_banner)

        title = getString(R.string.browse_title)

        brandColor = ContextCompat.getColor(requireContext(), R.color.header_background_color)

        // With headers enabled and the back transition on, Back from the rows returns focus to the
        // headers.
        headersState = BrowseSupportFragment.HEADERS_ENABLED

        isHeadersTransitionOnBackEnabled = true
    }

    private fun setupAdapter() {

        val rowPresenter = MainVideosPresenter(requireContext())
        // The custom header presenter draws each row's header in place of the presenter's own.
        rowPresenter.headerPresenter = RowViewPresenter()

        val vitrineAdapter = PagedVideosAdapter(
            rowPresenter,
            VideoDiffCallback,
            workerDispatcher = defaultDispatcher
        )

        // The concrete adapter is also kept in a field because triggerLoad2, submitPagingData and
        // pagingDataFlow are called on it later.
        setAdapter(vitrineAdapter)
        adapter = vitrineAdapter
        vitrineAdapter.addLoadStateListener(loadStateListener)
    }

    private fun setupEventListeners() {

        setOnSearchClickedListener(itemClickListener)

        setOnItemViewClickedListener(createItemViewClickedListener())

        setOnItemViewSelectedListener(videoListItemViewSelectedListener)
    }

    private fun createItemViewClickedListener(): RowsAdapterFactory {

        // Every click, whatever its item, first checks whether another page should be requested.
        return RowsAdapterFactory.create { itemViewHolder, item, rowViewHolder, row ->
            loadMoreIfNeeded()
            when (item) {
                is Video ->
                    findNavController().navigateToVideoDetails(item)
                is More ->
                    findNavController().navigate(ShowMoreActions.create(item.linkKey))
                is String -> {
                    // Strings containing the error_fragment resource text open
                    // BrowseErrorActivity; other strings are toasted, and item types other than
                    // Video, More and String are ignored.
                    if (item.contains(getString(R.string.error_fragment))) {
                        val intent = Intent(activity, BrowseErrorActivity::class.java)
                        startActivity(intent)
                    } else {
                        Toast.makeText(activity, item, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    private fun observeViewModel() {

        videoListItemViewSelectedListener.loadMoreRequested.observe(viewLifecycleOwner) {
            if (it) {
                // Unlike loadMoreIfNeeded, this path loads without setting isLoadingMorePages;
                // false emissions do nothing.
                adapter?.triggerLoad2(selectedPosition)
            }
        }

        videoListItemViewSelectedListener.selectedTitle.observe(viewLifecycleOwner) {
            // Each selected title schedules a new background with the final flag set to true.
            backgroundManager.scheduleBackground(requireContext(), it, true)
        }
    }

    private fun observeVitrine() {

        vitrineViewModel.select(VitrineViewState::vitrineVideos)
            .observe(viewLifecycleOwner) { pagingData ->
                viewLifecycleOwner.lifecycleScope.launch {
                    // Mapping runs on the default dispatcher's executor so the main thread is not
                    // blocked; the result is typed Any to hold whatever row objects the mapper
                    // returns.
                    val listItemViewData: PagingData<Any> =
                        pagingData.map(defaultDispatcher.asExecutor()) { listRowMapper.map(it) }
                    // Each emission starts its own coroutine on the view lifecycle scope, so
                    // pending submissions are cancelled when the view is destroyed.
                    adapter?.submitPagingData(listItemViewData)
                }
            }

        vitrineViewModel.select(VitrineViewState::listLoadingException)
            .observe(viewLifecycleOwner) { error -> error?.let { reportLoadFailure(it, "MainFragment") } }
    }

    private fun collectPagingData() {

        viewLifecycleOwner.lifecycleScope.launch {
            adapter?.pagingDataFlow?.collect {
                // Clears the flag set by loadMoreIfNeeded once a refresh is no longer loading,
                // which allows the next load-more request.
                if (it.refresh != LoadState.Loading && vitrineViewModel.currentState.isLoadingMorePages) {
                    vitrineViewModel.setLoading(false)
                }
            }
        }
    }

    private fun loadMoreIfNeeded() {

        // Request the next page once the selection gets close to the last row
        if (selectedPosition + START_LOAD_MORE_POSITION >= getAdapter().size() && !vitrineViewModel.currentState.isLoadingMorePages) {
            vitrineViewModel.setLoading(true)
            adapter?.triggerLoad2(selectedPosition)
        }
    }

    companion object {

        /**
         * Distance in rows from the end of the adapter at which a click starts the next page load.
         */
        private const val START_LOAD_MORE_POSITION = 4
    }
}
