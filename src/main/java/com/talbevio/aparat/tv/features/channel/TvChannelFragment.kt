/*
 * Shows a channel on a TV leanback rows list: an optional cover banner, a metadata row with
 * avatar, follower count and follow state, then one row per playlist container. onViewCreated
 * installs a presenter selector keyed by row class on an ArrayObjectAdapter, then starts
 * collectors on the ChannelViewModel state. Each full-state emission rebuilds the row list and
 * diffs it into the adapter through RowUpdateDiffCallback. Other collectors drive the progress
 * bar, report load errors and pass the follow status on as a fragment result, while LiveData
 * events handle playlist errors, login navigation and follow failures. View-bound fields and rows
 * are cleared in onDestroyView, so a recreated view starts empty.
 */
package com.talbevio.aparat.tv.features.channel

import app.leanback.ext.arrayAdapterOrNull
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.tv.background.BackgroundManager
import tv.channel.banner.createBannerRow
import tv.channel.banner.ChannelBannerListRow
import tv.channel.banner.ChannelBannerRowPresenter
import app.channel.ChannelViewModel
import app.channel.ChannelViewState
import com.talbevio.android.aparat.domain.models.Channel
import com.talbevio.android.aparat.domain.models.ListContainer
import com.talbevio.android.aparat.domain.models.Profile
import com.talbevio.aparat.tv.R
import com.talbevio.aparat.tv.core.model.Video
import common.RowsAdapterFactory
import common.navigateToVideoDetails
import common.registerAppRetryHandler
import common.reportLoadFailure
import dagger.hilt.android.AndroidEntryPoint
import event.EventObserver
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import extensions.withTheme
import logging.Logger
import mapper.Mapper
import metadata.ChannelMetadata
import metadata.ChannelMetadataFactory
import metadata.ChannelMetadataRow
import metadata.ChannelMetadataRowPresenter
import ixsalor.IxsaLorPresenter
import ixsalor.IxsaLorListRow
import models.ChannelPlaylistsResponse
import rows.ChannelFragment
import rows.RowUpdateDiffCallback
import util.showToast

@AndroidEntryPoint
class TvChannelFragment : ChannelFragment() {

    /**
     * Turns each playlist container into a ListRow, whose id, header and adapter updateRows
     * rewraps as an IxsaLorListRow.
     */
    @Inject
    lateinit var listRowMapper: Mapper<ListContainer.DataContainer, ListRow>

    @Inject
    lateinit var backgroundManager: BackgroundManager

    /**
     * Set only between onViewCreated and onDestroyView; while it is null, the loading collector's
     * `?.` write does nothing.
     */
    private var progressBar: ProgressBar? = null

    private val viewModel by viewModels<ChannelViewModel>()

    private var itemPresenter: RowsAdapterFactory? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound in onCreate, so it runs once per fragment instance and not again each time the
        // view is recreated.
        bindRetryAction()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Wraps the inflater in the app's leanback style, so views inflated by the parent take
        // that theme.
        val inflaterWithTheme = inflater.withTheme(R.style.Aparat_Leanback)
        return super.onCreateView(inflaterWithTheme, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        progressBar = null
        itemPresenter = null
        // Empties the adapter's rows, so a view recreated later starts from an empty list.
        clearRows()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar = view.findViewById(R.id.progress_bar)
        backgroundManager.attach(requireActivity())
        // The adapter must exist before observeViewModel, because updateRows reaches it through
        // arrayAdapterOrNull() and drops the update if it is absent.
        setupRowsAdapter()
        observeViewModel()
        initPresenter()
    }

    private fun updateRows(
        coverUrl: String?,
        profile: Profile,
        playlists: ChannelPlaylistsResponse?,
        togglingSubscriptionInProgress: Boolean,
    ) {
        // Rows are added in fixed order: banner, metadata, playlists. For example, a blank cover,
        // a loaded profile and two containers, one of them empty, give the metadata row plus one
        // playlist row.
        val rows = mutableListOf<Any>()
        if (!coverUrl.isNullOrBlank()) {
            rows += createBannerRow(coverUrl)
        }
        // Profile.EMPTY means no profile is loaded, so no metadata row is built.
        if (profile != Profile.EMPTY) {
            val metadata = profile.run {
                // Uses the small avatar when the medium one is an empty string; the followed flag
                // is true only for status FOLLOW.
                ChannelMetadata(
                    avatarMedium.ifEmpty { avatarSmall },
                    followCount,
                    username,
                    follow.status == Channel.Follow.Status.FOLLOW,
                    togglingSubscriptionInProgress,
                )
            }
            Logger.info("metadata=%s", metadata)
            rows += ChannelMetadataFactory.createRow(metadata)
        }
        playlists?.containers?.forEach { channel ->
            val item = listRowMapper.map(channel)
            // The cast requires the mapper to return an ArrayObjectAdapter; any other adapter type
            // throws ClassCastException here.
            val layoutRow = IxsaLorListRow(
                item.id,
                item.headerItem,
                item.adapter as ArrayObjectAdapter,
            )
            // Playlists with no items are dropped, so no empty header row appears.
            if (layoutRow.getItems().isNotEmpty()) {
                rows += layoutRow
            }
        }
        // Setting the items with a diff callback applies only the changed rows instead of
        // replacing the whole list.
        arrayAdapterOrNull()?.setItems(rows, RowUpdateDiffCallback)
    }

    private fun navigateToDestination() {
        // Reached through the showLogin event.
        findNavController().navigate(R.id.directLoginFragment)
    }

    // Reports the follow status currently held by the view model to the previous screen.
    private fun sendFollowStatusResult(status: Channel.Follow.Status) {
        // The bundle carries the enum ordinal, so the receiver must decode it with the same
        // constant order.
        setFragmentResult(
            "follow_status",
            bundleOf("follow_status" to viewModel.currentValue.followStatus.ordinal),
        )
    }

    /**
     * Presenters are picked by row class, so a row of any class not registered here has no
     * presenter.
     */
    private fun setupRowsAdapter() {
        val listRowPresenter = ClassPresenterSelector()
        listRowPresenter.addClassPresenter(ChannelBannerListRow::class.java, ChannelBannerRowPresenter())
        listRowPresenter.addClassPresenter(ChannelMetadataRow::class.java, ChannelMetadataRowPresenter())
        listRowPresenter.addClassPresenter(IxsaLorListRow::class.java, IxsaLorPresenter(requireContext()))
        setAdapter(ArrayObjectAdapter(listRowPresenter))
    }

    private fun observeViewModel() {
        val viewModel = viewModel
        val state = viewModel.state
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, when it
            // receives the current state again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every emission rebuilds all rows from the cover, profile, playlists and toggle
                // flag.
                state.collectLatest { channelState ->
                    updateRows(
                        coverUrl = channelState.profile.cover,
                        profile = channelState.profile,
                        playlists = channelState.playlists,
                        togglingSubscriptionInProgress = channelState.isTogglingSubscriptionInProgress,
                    )
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.asFlow(ChannelViewState::followStatus).collectLatest { status ->
                    sendFollowStatusResult(status)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.asFlow(ChannelViewState::isLoading).collectLatest { isLoading ->
                    progressBar?.visibility = if (isLoading) View.VISIBLE else View.GONE
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A null error means nothing to report; a non-null error is reported with this
                // screen's tag.
                viewModel.asFlow(ChannelViewState::channelLoadingError).collectLatest { error ->
                    error?.let { reportLoadFailure(it, "tv_channel_fragment") }
                }
            }
        }

        // These three use observeAsLiveData with EventObserver rather than the state flows above.
        viewModel.observeAsLiveData(ChannelViewState::playlistsExceptionEvent)
            .observe(viewLifecycleOwner, EventObserver { error ->
                reportLoadFailure(error, "tv_channel_fragment.playlistsExceptionEvent")
            })

        viewModel.observeAsLiveData(ChannelViewState::showLogin)
            .observe(viewLifecycleOwner, EventObserver { navigateToDestination() })

        viewModel.observeAsLiveData(ChannelViewState::followExceptionEvent)
            .observe(viewLifecycleOwner, EventObserver { error ->
                if (error != null) {
                    // Shows a toast only for a non-null error, using a string resource given by
                    // its raw id.
                    requireContext().showToast(getString(2132017296))
                }
            })
    }

    private fun createItemPresenter() {
        itemPresenter = RowsAdapterFactory.create { itemViewHolder, item, rowViewHolder, row ->
            onItemClicked(itemViewHolder, item, rowViewHolder, row)
        }
    }

    private fun onItemClicked(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Row?,
    ) {
        Logger.info("item=%s", item)
        // Items of any other type, such as banner content, are ignored.
        when (item) {
            is ChannelMetadata -> {
                // A click anywhere on the metadata row is forwarded to the view model as a follow
                // click.
                viewModel.onFollowClicked()
            }
            is Video -> {
                findNavController().navigateToVideoDetails(
                    item,
                    navOptions {
                        anim {
                            enter = android.R.animator.fade_in
                            exit = android.R.animator.fade_out
                        }
                        // Popping nav_channel inclusively takes this channel screen off the back
                        // stack before the details screen opens.
                        popUpTo(R.id.nav_channel) {
                            inclusive = true
                        }
                    },
                )
            }
        }
    }

    private fun clearRows() {
        val adapter = arrayAdapterOrNull() ?: return
        // A null list counts as zero, and removeItems runs only when at least one row exists.
        val itemCount = adapter.unmodifiableList<Any>()?.size ?: 0
        if (itemCount > 0) {
            arrayAdapterOrNull()?.removeItems(0, itemCount)
        }
    }

    private fun bindRetryAction() {
        registerAppRetryHandler(viewModel::onRetry)
    }

    /**
     * The item presenter must be created first, because the listener takes the current
     * itemPresenter value.
     */
    private fun initPresenter() {
        createItemPresenter()
        setOnItemViewClickedListener(itemPresenter)
    }

    companion object

}
