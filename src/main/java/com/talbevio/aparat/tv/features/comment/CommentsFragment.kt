/*
 * Shows comments in a single-column leanback vertical grid and asks the view model for more when
 * focus reaches the last card. onCreate sets the grid presenter. onViewCreated builds the diff
 * callback, the load-more listener and the adapter, then observes the view model's commentsList
 * and registers the listener. onStart attaches the background picked by the navigation arguments.
 * The adapter, diff callback and listener are tied to the view and cleared in onDestroyView, while
 * the background manager is released in onDestroy.
 */
package com.talbevio.aparat.tv.features.comment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.VerticalGridPresenter
import androidx.navigation.fragment.navArgs
import app.tv.background.BackgroundManager
import com.talbevio.aparat.tv.R
import com.talbevio.aparat.tv.core.model.CommentUiModel
import app.comments.CommentsFragmentArgs
import app.comments.CommentUiDiffCallback
import app.comments.CommentsViewModel
import comments.FullscreenCommentCardPresenter
import app.comments.HiltCommentsBaseFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.home.rows.CommentsViewState

@AndroidEntryPoint
class CommentsFragment : HiltCommentsBaseFragment() {

    @Inject
    lateinit var fullscreenCommentCardPresenter: FullscreenCommentCardPresenter

    @Inject
    lateinit var backgroundManager: BackgroundManager

    /**
     * Passed to setItems so each new comment list is diffed against the current one instead of
     * replacing every item.
     */
    private var followingChannels: CommentUiDiffCallback? = null

    /**
     * The same adapter handed to setAdapter, kept to receive new lists and to look up the position
     * of a selected item.
     */
    private var itemBridgeAdapter: ArrayObjectAdapter? = null

    private var loadMoreListener: LoadMoreListener? = null

    private val args by navArgs<CommentsFragmentArgs>()

    private val viewModel by viewModels<CommentsViewModel>()

    private fun setupBackground() {
        backgroundManager.attach(requireActivity())
        backgroundManager.updateBackground(requireContext(), args.backgroundUri, true)
    }

    private fun initRowsAdapter() {
        followingChannels = CommentUiDiffCallback()
    }

    private fun initLoadMoreListener() {
        loadMoreListener = LoadMoreListener(
            onItemViewSelected = { item ->
                LoadMoreListener.LoadMoreParam(
                    selectedPosition = itemBridgeAdapter?.indexOf(item),
                    size = adapter.size(),
                )
            },
            onTriggerLoadMore = { viewModel.submitComment() },
        )
    }

    private fun setupAdapter() {
        ArrayObjectAdapter(fullscreenCommentCardPresenter).also {
            itemBridgeAdapter = it
            setAdapter(it)
        }
    }

    private fun setupGrid() {
        // Setting numberOfColumns to one turns the grid into a single vertical list of cards.
        val verticalGridPresenter = VerticalGridPresenter(2).apply {
            numberOfColumns = 1
        }
        setGridPresenter(verticalGridPresenter)
    }

    private fun setupTitle() {
        view?.findViewById<TextView>(R.id.title_header)?.let {
            it.typeface = ResourcesCompat.getFont(
                requireContext(),
                R.font.iran_sans,
            )
        }
        title = getString(R.string.comment)
    }

    private fun observeComments() {
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed and the cleared
        // adapter is not touched.
        viewModel.observeAsLiveData(CommentsViewState::commentsList).observe(viewLifecycleOwner, ::setCommentsList)
    }

    private fun setCommentsList(comment: CommentUiModel) {
        // The empty sentinel is ignored, so an unloaded state never wipes comments that are
        // already shown.
        if (comment == CommentUiModel.empty) return
        itemBridgeAdapter?.setItems(comment.commentData, followingChannels)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before the view exists, so the presenter is in place when the grid
        // view is built.
        setupGrid()
    }

    override fun onDestroy() {
        backgroundManager.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view-bound objects so they are not held past the view's lifetime; the listener is
        // unregistered before its reference is cleared.
        itemBridgeAdapter = null
        followingChannels = null
        setOnItemViewSelectedListener(null)
        loadMoreListener = null
    }

    override fun onStart() {
        // Runs on every start, reattaching the background manager to the activity and reloading
        // the background image.
        setupBackground()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRowsAdapter()
        initLoadMoreListener()
        // The listener's lambda reads itemBridgeAdapter only on selection, so creating the adapter
        // after the listener is fine.
        setupAdapter()
        setupTitle()
        observeComments()
        setOnItemViewSelectedListener(loadMoreListener)
    }

    companion object
}
