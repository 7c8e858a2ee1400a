/*
 * Runs a TV search screen where an on-screen keyboard types into the leanback search box. Each
 * text change or submit goes through submitQuery into the view model, and the view model's paging
 * flow fills the results adapter. The results adapter and the result provider are built once in
 * onCreate. Views, key rows, listeners and collectors are set up in onViewCreated in a fixed order
 * and released in onDestroyView. Adapter load states drive the progress bar, the keyboard view's
 * state and error reporting. D-pad Up, Back and opening a video all hide the keyboard container.
 */
package com.talbevio.aparat.tv.features.search

import android.graphics.PointF
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.leanback.app.SearchSupportFragment
import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import androidx.leanback.widget.SearchEditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.google.android.flexbox.FlexboxLayout
import com.talbevio.aparat.tv.R
import com.talbevio.aparat.tv.core.model.Video
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import search.BaseVideoListFragment
import search.SearchViewModel
import search.SearchViewState
import tv.main.MainVideosPresenter
import tv.main.PagedVideosAdapter
import videos.VideoDiffCallback
import app.tv.background.BackgroundManager
import keyboard.SearchKeyboardView
import common.RowsAdapterFactory
import common.VideoItemSelectedListener
import common.navigateToVideoDetails
import common.registerAppRetryHandler
import common.reportLoadFailure
import event.EventObserver
import app.search.ConnectionException
import javax.inject.Inject

/**
 * Implements View.OnKeyListener so that this fragment handles the D-pad keys of every keyboard
 * button, both the generated ones and the four fixed ones.
 */
class SearchFragment : BaseVideoListFragment(), View.OnKeyListener {

    /**
     * Attached to the activity in onViewCreated, then used to clear the background on an empty
     * query and to schedule one for each selected title.
     */
    @Inject
    lateinit var backgroundManager: BackgroundManager

    /**
     * Receives every row selection through RowSelectionListener, and its loadMoreRequested and
     * selectedTitle live data are observed in observeViewModelStates.
     */
    @Inject
    lateinit var videoListItemViewSelectedListener: VideoItemSelectedListener

    private val viewModel: SearchViewModel by viewModels()

    /**
     * Holds the provider built in createSearchListener; it is cleared in onDestroy rather than
     * onDestroyView because it lives as long as the fragment.
     */
    private var searchListener: SearchSupportFragment.SearchResultProvider? = null
    private var fragmentAdapter: RowsAdapterFactory? = null
    private var keyboardView: SearchKeyboardView? = null
    private var progressBar: ProgressBar? = null
    /**
     * Created in onCreate, before any view exists, so it outlives view recreation; the collectors
     * started in onViewCreated submit into it and read its load states.
     */
    private var searchResults: PagedVideosAdapter? = null
    private var searchEditText: SearchEditText? = null
    /**
     * Shown and hidden with an animation by setKeyboardContainerVisible; its visibility also
     * decides what Back and video selection do.
     */
    private var keyboardContainer: LinearLayout? = null
    /**
     * The four key-row layouts stay null until bindSearchViews runs; populateKeyRows fills them,
     * and toggleSymbolRows shows one pair of them at a time.
     */
    private var primaryKeysLayout: FlexboxLayout? = null
    private var secondaryKeysLayout: FlexboxLayout? = null
    private var expandedKeysLayout: FlexboxLayout? = null
    private var symbolKeysLayout: FlexboxLayout? = null

    /**
     * Runs once per fragment instance, not once per view, so the retry handler and the result
     * provider are not re-registered when the view is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        registerRetryHandler()

        // createSearchResults also stores the adapter in searchResults, and createSearchListener
        // stores the provider in searchListener.
        setSearchResultProvider(createSearchListener(createSearchResults()))
    }

    override fun onDestroy() {
        searchListener = null
        searchResults = null
        super.onDestroy()
    }

    /**
     * Order matters here: fragmentAdapter must exist before it becomes the click listener, and the
     * key layouts must be bound before populateKeyRows runs, or their null-safe calls would
     * silently add no keys.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        backgroundManager.attach(requireActivity())

        progressBar = view.findViewById(R.id.progressBar)

        initRowsPresenter()

        setOnItemViewSelectedListener(RowSelectionListener())

        setOnItemViewClickedListener(fragmentAdapter)

        observeViewModelStates()

        // Added before the collectors start so that updateKeyboardState calls have a keyboard view
        // to reach.
        addKeyboardView(view)

        collectViewModelFlows()

        bindSearchViews(view)
        populateKeyRows()
        setupKeyButtons(view)
        registerBackPressCallback()
    }

    /**
     * Drops only view-bound references; searchResults and searchListener stay until onDestroy
     * because the search fragment keeps using the same provider.
     */
    override fun onDestroyView() {
        fragmentAdapter = null
        setOnItemViewClickedListener(null)
        setOnItemViewSelectedListener(null)
        keyboardView = null
        // The focus listener is detached before the reference is dropped.
        searchEditText?.onFocusChangeListener = null
        searchEditText = null
        keyboardContainer = null
        primaryKeysLayout = null
        secondaryKeysLayout = null
        expandedKeysLayout = null
        symbolKeysLayout = null
        progressBar = null

        super.onDestroyView()
    }

    /**
     * Adds the keyboard only when the root is a FrameLayout; otherwise keyboardView stays null and
     * every updateKeyboardState call does nothing.
     */
    private fun addKeyboardView(view: View) {
        (view as? FrameLayout)?.apply {
            keyboardView = SearchKeyboardView(requireContext())
            addView(keyboardView)
        }
    }

    private fun initRowsPresenter() {
        // The callback forwards each click to onVideoSelected, which acts only on Video items.
        fragmentAdapter = RowsAdapterFactory.create { itemViewHolder, item, rowViewHolder, row ->
            onVideoSelected(itemViewHolder, item, rowViewHolder, row)
        }
    }

    /**
     * MainVideosPresenter binds each result item, and VideoDiffCallback lets the paging adapter
     * diff successive pages.
     */
    private fun createSearchResults(): PagedVideosAdapter {
        return PagedVideosAdapter(
            MainVideosPresenter(requireContext()),
            VideoDiffCallback,
        ).also { searchResults = it }
    }

    /**
     * Text changes and submits both go through submitQuery, so every keystroke updates the view
     * model query; getResultsAdapter always returns the same adapter.
     */
    private fun createSearchListener(adapter: ObjectAdapter): SearchSupportFragment.SearchResultProvider {
        return object : SearchSupportFragment.SearchResultProvider {
            override fun onQueryTextChange(query: String): Boolean {
                return submitQuery(query)
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                return submitQuery(query)
            }

            override fun getResultsAdapter(): ObjectAdapter = adapter
        }.also { searchListener = it }
    }

    /**
     * Adds one Button per string, in array order. Primary and symbol keys replace the
     * englishnumbernorm font set by createKeyButton with englishnumbernew. Primary and secondary
     * keys get the primary_text color, and expanded keys keep the button defaults.
     */
    private fun populateKeyRows() {
        resources.getStringArray(R.array.primary_keys).forEach { key ->
            primaryKeysLayout?.apply {
                addView(createKeyButton().apply { 
                    // Specific typeface for primary keys
                    text = key
                    typeface = ResourcesCompat.getFont(requireContext(), R.font.englishnumbernew)
                    setTextColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.primary_text))
                })
            }
        }
        resources.getStringArray(R.array.secondary_keys).forEach { key ->
            secondaryKeysLayout?.apply {
                addView(createKeyButton().apply { 
                    text = key
                    setTextColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.primary_text))
                })
            }
        }
        resources.getStringArray(R.array.expanded_keys).forEach { key ->
            expandedKeysLayout?.apply { addView(createKeyButton().apply { text = key }) }
        }
        resources.getStringArray(R.array.symbol_keys).forEach { key ->
            symbolKeysLayout?.apply {
                addView(createKeyButton().apply { 
                    text = key
                    typeface = ResourcesCompat.getFont(requireContext(), R.font.englishnumbernew)
                })
            }
        }
    }

    /**
     * The four fixed keys from the layout get the same tag and key listener as the generated keys,
     * so onKey's focus check counts them as keyboard keys.
     */
    private fun setupKeyButtons(view: View) {
        val symbolKey = view.requireViewById<ImageButton>(R.id.symbolKey)
        val hideKey = view.requireViewById<ImageButton>(R.id.hideKey)
        val deleteCharacterKey = view.requireViewById<ImageButton>(R.id.deleteCharacterKey)
        val spaceKey = view.requireViewById<ImageButton>(R.id.spaceKey)

        // Tag buttons so focus checks can recognise keyboard keys
        symbolKey.tag = "KEYBOARD_BUTTON_TAG"
        hideKey.tag = "KEYBOARD_BUTTON_TAG"
        deleteCharacterKey.tag = "KEYBOARD_BUTTON_TAG"
        spaceKey.tag = "KEYBOARD_BUTTON_TAG"

        symbolKey.setOnKeyListener(this)
        hideKey.setOnKeyListener(this)
        deleteCharacterKey.setOnKeyListener(this)
        spaceKey.setOnKeyListener(this)

        // The delete key is passed in so that toggleSymbolRows can mirror its icon.
        symbolKey.setOnClickListener { toggleSymbolRows(deleteCharacterKey) }
        hideKey.setOnClickListener { onKeyboardCloseClicked(it) }
        deleteCharacterKey.setOnClickListener { deleteLastCharacter(it) }
        // Long press clears the whole text; clearSearchText returns true, which consumes the long
        // click.
        deleteCharacterKey.setOnLongClickListener { clearSearchText(it) }
        spaceKey.setOnClickListener { appendSpace(it) }
    }

    private fun observeViewModelStates() {
        videoListItemViewSelectedListener.loadMoreRequested
            .observe(viewLifecycleOwner) { loadMore -> onLoadMoreRequested(loadMore) }
        videoListItemViewSelectedListener.selectedTitle
            .observe(viewLifecycleOwner) { title -> onTitleChanged(title) }
    }

    /**
     * Starts two collectors that run only while the view is at least STARTED and restart after a
     * stop. One submits the view model's paging data to the adapter; the other feeds the adapter's
     * load states to handleLoadState. collectLatest cancels an unfinished submit when newer data
     * arrives.
     */
    private fun collectViewModelFlows() {
        val pagingFlow = viewModel.searchState
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                pagingFlow.collectLatest { pagingData ->
                    @Suppress("UNCHECKED_CAST")
                    searchResults?.submitPagingData(pagingData as PagingData<Any>)
                }
            }
        }
        // If searchResults is null at this point, no load-state collector is started.
        searchResults?.pagingDataFlow?.let { loadStateFlow ->
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    loadStateFlow.collectLatest { loadState ->
                        handleLoadState(loadState)
                    }
                }
            }
        }

        // EventObserver delivers each empty-state and failure value as a one-shot event to the
        // keyboard state and to reportLoadFailure.
        viewModel
            .observeAsLiveData(SearchViewState::isEmptyVideosState)
            .observe(viewLifecycleOwner, EventObserver<Boolean> { isEmpty -> updateKeyboardState(isEmpty) })

        viewModel
            .observeAsLiveData(SearchViewState::loadFailedException)
            .observe(viewLifecycleOwner, EventObserver<Throwable> { throwable ->
                reportLoadFailure(throwable, "SearchFragment")
            })
    }

    /**
     * The soft input is turned off on focus so that only the custom keyboard types into the box.
     */
    private fun bindSearchViews(view: View) {
        searchEditText = view.findViewById(R.id.searchEditText)
        keyboardContainer = view.findViewById(R.id.keyboardContainer)
        primaryKeysLayout = view.findViewById(R.id.primaryKeysLayout)
        secondaryKeysLayout = view.findViewById(R.id.secondaryKeysLayout)
        symbolKeysLayout = view.findViewById(R.id.symbolKeysLayout)
        expandedKeysLayout = view.findViewById(R.id.expandedKeysLayout)

        with(searchEditText) {
            this?.setShowSoftInputOnFocus(false)
            // A touch down while the container is gone shows it and consumes the touch; every
            // other touch passes through to the text box.
            this?.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN &&
                    keyboardContainer?.visibility == View.GONE
                ) {
                    setKeyboardContainerVisible(true)
                    true // consume the event
                } else {
                    false
                }
            }
        }
    }

    /**
     * Worked cases: refresh Loading shows progress and sends false to the keyboard. Error hides
     * progress, sends false and handles the error. NotLoading hides progress and sends true, and
     * then updateNoResultsState sends its own value.
     */
    private fun handleLoadState(loadState: CombinedLoadStates) {
        val refresh = loadState.refresh
        val isRefreshing = refresh is LoadState.Loading
        setProgressVisible(isRefreshing)
        updateKeyboardState(!isRefreshing && refresh !is LoadState.Error)
        when (refresh) {
            is LoadState.Error -> handleLoadError(refresh.error)
            is LoadState.NotLoading -> updateNoResultsState()
            else -> Unit
        }
    }

    /**
     * ConnectionException is not passed on here; any other error goes to viewModel.onLoadFailed.
     */
    private fun handleLoadError(throwable: Throwable) {
        if (throwable !is ConnectionException) {
            viewModel.onLoadFailed(throwable)
        }
    }

    private fun setProgressVisible(isVisible: Boolean) {
        progressBar?.isVisible = isVisible
    }

    /**
     * Sends true only when the adapter holds zero items and the query is non-empty, for example a
     * query with no matches; a null adapter gives false.
     */
    private fun updateNoResultsState() {
        updateKeyboardState(
            searchResults?.size() == 0 &&
                viewModel.getQuery().isNotEmpty(),
        )
    }

    /**
     * The current query goes with the flag so the keyboard view can show it.
     */
    private fun updateKeyboardState(isVisible: Boolean) {
        keyboardView?.updateState(isVisible, viewModel.getQuery())
    }

    /**
     * Chooses the fly-in or slide-out animation by direction; focus is requested only when
     * showing, so D-pad input lands on the keys.
     */
    private fun setKeyboardContainerVisible(isGettingVisible: Boolean) {
        val animation = AnimationUtils.loadAnimation(
            requireContext(),
            if (isGettingVisible) R.anim.flyin_from_bottom_to_top else R.anim.slide_out_bottom_to_top,
        )
        keyboardContainer?.apply {
            startAnimation(animation)
            isVisible = isGettingVisible
            if (isGettingVisible) {
                requestFocus()
            }
        }
    }

    /**
     * Handles keys for the fixed and generated keyboard buttons; the return value tells the view
     * whether the key was consumed.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            // Hide the keyboard once focus has moved up out of its keys
            KeyEvent.KEYCODE_DPAD_UP -> {
                this.lifecycleScope.launch {
                    delay(50)
                    val currentFocus = requireActivity().currentFocus
                    if ((currentFocus?.tag as? String) != "KEYBOARD_BUTTON_TAG") {
                        hideKeyboardContainer()
                        getRowsSupportFragment()?.verticalGridView?.requestFocus()
                    }
                }
                false
            }

            // Consume the Right key on the side keys
            KeyEvent.KEYCODE_DPAD_RIGHT -> v?.id == R.id.symbolKey ||
                v?.id == R.id.hideKey ||
                v?.id == R.id.deleteCharacterKey ||
                v?.id == R.id.spaceKey

            else -> false
        }
    }

    /**
     * Shows exactly one pair of rows. With expanded visible: expanded and secondary are hidden,
     * primary and symbol are shown, and delete scaleX is 1. Otherwise the pairs swap and the
     * delete key is mirrored with scaleX -1.
     */
    private fun toggleSymbolRows(deleteKey: ImageButton?) {
        val expandedRowVisible = expandedKeysLayout?.isVisible ?: false
        if (expandedRowVisible) {
            deleteKey?.scaleX = 1f
            expandedKeysLayout?.isGone = true
            secondaryKeysLayout?.isGone = true
            primaryKeysLayout?.isVisible = true
            symbolKeysLayout?.isVisible = true
        } else {
            deleteKey?.scaleX = -1f
            expandedKeysLayout?.isVisible = true
            secondaryKeysLayout?.isVisible = true
            primaryKeysLayout?.isGone = true
            symbolKeysLayout?.isGone = true
        }
    }

    private fun onKeyboardCloseClicked(view: View) {
        setKeyboardContainerVisible(false)
    }

    /**
     * Drops the last character, for example "abc" becomes "ab"; empty text is left unchanged.
     */
    private fun deleteLastCharacter(view: View) {
        val currentText = searchEditText?.text?.toString() ?: "null"
        if (currentText.isNotEmpty()) {
            val newText = currentText.substring(0, currentText.length - 1)
            searchEditText?.setText(newText)
        }
    }

    private fun clearSearchText(view: View): Boolean {
        searchEditText?.text?.clear()
        return true
    }

    /**
     * A null or blank query clears the view model query and the background. A non-empty query is
     * set on the view model and returns true; for example "" returns false and "cat" sets "cat".
     */
    private fun submitQuery(query: String?): Boolean {
        onEmptyQueryChanged(query.isNullOrBlank())
        return query?.isNotEmpty()?.also { isNotEmpty ->
            if (isNotEmpty) {
                viewModel.setQuery(query)
            }
        } ?: false
    }

    /**
     * Only Video items navigate; the keyboard is hidden first so it is not left open behind the
     * details screen.
     */
    private fun onVideoSelected(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Row?,
    ) {
        if (item is Video) {
            // Ensure keyboard is hidden before opening detail fragment
            hideKeyboardIfVisible()
            findNavController().navigateToVideoDetails(item)
        }
    }

    private fun appendSpace(view: View) {
        searchEditText?.append(" ")
    }

    private fun hideKeyboardContainer() {
        // Hide the keyboard container
        setKeyboardContainerVisible(false)
    }

    /**
     * Checking first avoids running the hide animation when the container is already gone.
     */
    private fun hideKeyboardIfVisible() {
        if (isKeyboardContainerVisible()) {
            hideKeyboardContainer()
        }
    }

    /**
     * Acts only on an empty query, clearing the view model query and resetting the background with
     * a null image.
     */
    private fun onEmptyQueryChanged(isEmptyQuery: Boolean) {
        if (!isEmptyQuery) return

        viewModel.clearQuery()
        backgroundManager.updateBackground(requireContext(), null, false)
    }

    /**
     * Schedules a background for the newly selected title.
     */
    private fun onTitleChanged(title: String?) {
        backgroundManager.scheduleBackground(requireContext(), title, true)
    }

    /**
     * Only a true flag asks the adapter to load, passing the rows fragment's selected position to
     * triggerLoad2.
     */
    private fun onLoadMoreRequested(loadMore: Boolean) {
        if (loadMore) {
            searchResults?.triggerLoad2(getRowsSupportFragment().selectedPosition)
        }
    }

    /**
     * A retry from the app-level handler re-runs the view model's refreshQuery.
     */
    private fun registerRetryHandler() {
        registerAppRetryHandler(viewModel::refreshQuery)
    }

    /**
     * The cast holds because createKeyButton sets this click listener only on Buttons; the button
     * label is appended to the query text.
     */
    private fun appendKeyButtonText(view: View) {
        val button = view as Button
        searchEditText?.append(button.text)
    }

    /**
     * Tied to viewLifecycleOwner so the callback goes away with the view. The first Back hides an
     * open keyboard and a later Back pops the navigation stack.
     */
    private fun registerBackPressCallback() {
        activity?.let { activity ->
            val callback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    this@SearchFragment.lifecycleScope.launch {
                        if (isKeyboardContainerVisible()) {
                            hideKeyboardContainer()
                        } else {
                            findNavController().popBackStack()
                        }
                    }
                }
            }
            activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        }
    }

    /**
     * Returns false when the container is unbound, for example after onDestroyView.
     */
    fun isKeyboardContainerVisible(): Boolean = keyboardContainer?.isVisible ?: false

    /**
     * Forwards each selection to the injected listener, whose live data this fragment observes in
     * observeViewModelStates.
     */
    private inner class RowSelectionListener : OnItemViewSelectedListener {
        override fun onItemSelected(
            itemViewHolder: Presenter.ViewHolder?,
            item: Any?,
            rowViewHolder: RowPresenter.ViewHolder,
            row: Row,
        ) {
            videoListItemViewSelectedListener.onItemSelected(itemViewHolder, item, rowViewHolder, row)
        }
    }

    /**
     * Builds a square key sized from keyboard_button_size that rests at 0.9 scale and grows to
     * full size on focus through scaleOnFocus. The tag and the key listener make onKey treat it as
     * a keyboard key.
     */
    private fun createKeyButton(): Button {
        return Button(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(
                resources.getDimension(R.dimen.keyboard_button_size).toInt(),
                resources.getDimension(R.dimen.keyboard_button_size).toInt(),
            )
            isFocusable = true
            scaleX = 0.9f
            scaleY = 0.9f
            background = ContextCompat.getDrawable(context, R.drawable.keyboard_button_bg)
            stateListAnimator = null // Disable default elevation animation

            setOnClickListener { appendKeyButtonText(it) }
            typeface = ResourcesCompat.getFont(requireContext(), R.font.englishnumbernorm)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            tag = "KEYBOARD_BUTTON_TAG"
            setOnKeyListener(this@SearchFragment)
            // Add focus animation
            setOnFocusChangeListener { v, hasFocus ->
                scaleOnFocus(v, hasFocus)
            }
        }
    }

    companion object {
        /**
         * Focused keys scale to 1 and unfocused ones to 0.9, both around the view's center; for
         * example, an 80-pixel-wide key gets pivotX 40, so it grows in place.
         */
        private fun scaleOnFocus(view: View, gainFocus: Boolean) {
            val scale: Float
            val pivot = PointF()
            if (gainFocus) {
                scale = 1f
                pivot.x = view.width / 2f
                pivot.y = view.height / 2f
            } else {
                scale = 0.9f
                pivot.x = view.width / 2f
                pivot.y = view.height / 2f
            }
            applyScale(view, scale, scale, pivot)
        }

        /**
         * The pivot is set before the scale so the scale is applied around the chosen point.
         */
        private fun applyScale(view: View, scaleX: Float, scaleY: Float, pivot: PointF) {
            view.pivotX = pivot.x
            view.pivotY = pivot.y
            view.scaleX = scaleX
            view.scaleY = scaleY
        }
    }
}
