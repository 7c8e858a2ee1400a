/*
 * Plays one video on a TV leanback playback screen and fills the rows below it with the video's
 * details, recommended and latest videos, playlists and comments. onViewCreated connects the
 * adapter helper's listener, the row click and selection listeners and the track-selection result,
 * then observes separate slices of PlaybackViewModel state. The first non-empty video details
 * create the ExoPlayer, and a non-empty play link then starts it. After the first rendered frame,
 * the video tracks are sent to the view model, which enables the track button. The chosen track
 * comes back as a fragment result. The player is released on pause or stop, depending on SDK
 * level, and again on destroy.
 */
package com.talbevio.aparat.tv.features.playback

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.leanback.widget.ListRow
import androidx.navigation.fragment.findNavController
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ext.leanback.LeanbackPlayerAdapter
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoListener
import com.talbevio.android.aparat.domain.models.Like
import com.talbevio.android.aparat.domain.models.VideoDetails
import com.talbevio.aparat.tv.R
import com.talbevio.aparat.tv.core.model.Video
import com.talbevio.aparat.tv.features.comment.OnViewSelectedLoadMoreListener
import com.talbevio.aparat.tv.features.trackSelection.TrackSelectionArgs
import com.talbevio.aparat.tv.features.trackSelection.TrackSelectionFragment
import event.EventObserver
import javax.inject.Inject
import javax.inject.Provider
import playback.ExoTracksManager
import playback.PlaybackAdapterHelper
import playback.PlaybackBaseFragment
import playback.PlaybackListener
import playback.PlaybackState
import ui.ToastUtils
import utils.ErrorDialogFactory
import utils.PlayerHelper
import utils.RowPresenterSelector
import utils.VideoOpener
import kotlinx.coroutines.CoroutineDispatcher

class PlaybackFragment : PlaybackBaseFragment() {

    @Inject
    lateinit var dispatcher: CoroutineDispatcher

    @Inject
    lateinit var playbackAdapterHelper: PlaybackAdapterHelper

    @Inject
    lateinit var exoTracksManager: ExoTracksManager

    @Inject
    lateinit var trackSelector: DefaultTrackSelector

    @Inject
    lateinit var playerBuilder: Provider<SimpleExoPlayer.Builder>

    /**
     * Set in preparePlayer and cleared in releasePlayer, so it lives exactly as long as the
     * player.
     */
    private var playerListener: VideoListener? = null
    /**
     * Null means no player is prepared. The details observer relies on this to build only one
     * player, and every playback callback uses a safe call, so callbacks do nothing after a
     * release.
     */
    private var player: SimpleExoPlayer? = null

    private var presenterSelector: RowPresenterSelector? = null

    private var commentsPresenter: OnViewSelectedLoadMoreListener? = null

    private val playbackViewModel: PlaybackViewModel by viewModels()

    private fun addListRow(row: ListRow?) {
        // Recommended and latest rows stay null until loaded, so null emissions add nothing. If
        // rowsAdapter is null, the row is also dropped.
        if (row == null) return
        playbackAdapterHelper.rowsAdapter?.add(row)
    }

    private fun bindPlaylists(list: List<ListRow>) {
        // Appends every row of each emitted list to the rows adapter, in list order.
        list.forEach { playbackAdapterHelper.rowsAdapter?.add(it) }
    }

    private fun initCommentsPresenter() {
        val presenter = OnViewSelectedLoadMoreListener(
            playbackViewModel::createCommentLoadMoreParam,
            playbackViewModel::onLoadMoreComments
        )
        // Registered as the item-selected listener so row selections reach it. It calls the view
        // model's param factory and load-more callback.
        setOnItemViewSelectedListener(presenter)
        commentsPresenter = presenter
    }

    private fun observeViewModel() {
        playbackViewModel.select(PlaybackState::videoDetails).observe(viewLifecycleOwner) { details ->
            bindVideoDetails(details)
            // Empty details are the placeholder state. When a player already exists, a repeat
            // emission only rebinds the views.
            if (details != VideoDetails.empty() && player == null) {
                preparePlayer(details)
            }
        }
        playbackViewModel.select(PlaybackState::recommendedVideosList).observe(viewLifecycleOwner) { row ->
            addListRow(row)
        }
        playbackViewModel.select(PlaybackState::latestVideosList).observe(viewLifecycleOwner) { row ->
            addListRow(row)
        }
        playbackViewModel.select(PlaybackState::commentsList).observe(viewLifecycleOwner) { commentsRow ->
            if (commentsRow != null && !playbackViewModel.currentState().isCommentsRowAdded) {
                playbackAdapterHelper.rowsAdapter?.add(commentsRow)
                playbackViewModel.setCommentsRowAdded(true)
            }
        }
        playbackViewModel.select(PlaybackState::playLink).observe(viewLifecycleOwner) { link ->
            if (link.isNotEmpty()) {
                player?.let {
                    PlayerHelper.playUrl(it, requireContext(), link)
                }
            }
        }
        playbackViewModel.select(PlaybackState::availableVideoTracks).observe(viewLifecycleOwner) { tracks ->
            if (tracks.isNotEmpty()) {
                playbackAdapterHelper.onTracksAvailable()
            }
        }
        playbackViewModel.select(PlaybackState::playLists).observe(viewLifecycleOwner) { playLists ->
            bindPlaylists(playLists)
        }
        playbackViewModel.select(PlaybackState::likeToggleInfo).observe(viewLifecycleOwner) { likeToggleInfo ->
            updateLikeToggleInfo(likeToggleInfo)
        }
        playbackViewModel.select(PlaybackState::likeException).observe(
            viewLifecycleOwner,
            EventObserver { throwable: Throwable? ->
                showLikeError(throwable)
            }
        )
    }

    /**
     * Calling this with no player only clears the fields and calls playbackAdapterHelper.release
     * again.
     */
    private fun releasePlayer() {
        player?.release()
        player = null
        playerListener = null
        playbackAdapterHelper.release()
    }

    private fun onTrackSelected(id: Long) {
        // The result id is used as a list index: id 2 picks the third track. An index out of range
        // returns null and leaves the selection unchanged.
        val selectedTrack = playbackViewModel.currentState().availableVideoTracks.getOrNull(id.toInt()) ?: return
        // Marks the track object held in the current state, then applies it to the player through
        // exoTracksManager.
        selectedTrack.isSelected = true

        exoTracksManager.selectTrack(trackSelector, selectedTrack)
    }

    private fun setupRows() {
        createPresenterSelector()
        setOnItemViewClickedListener(presenterSelector)
    }

    private fun preparePlayer(details: VideoDetails) {
        // The player is built with the injected trackSelector, so later calls to
        // exoTracksManager.selectTrack act on this player.
        val exoPlayer = createPlayer()
        player = exoPlayer
        // The LeanbackPlayerAdapter passed to the helper is what the leanback controls use to
        // follow this player.
        val tracker = createPlayerMetricsTracker(exoPlayer)

        playbackAdapterHelper.setupPlayer(this, details, tracker)

        val listener = createPlayerEventListener(
            exoPlayer = exoPlayer,
            selector = trackSelector
        )
        playerListener = listener

        // Registered after the player is stored, so onRenderedFirstFrame reports tracks for this
        // player.
        player?.addVideoListener(listener)
    }

    private fun setupScreen() {
        // Keeps the display awake while the playback surface is on screen.
        surfaceView.keepScreenOn = true
        view?.findViewById<View>(R.id.playback_fragment_background)?.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.shape_playback_controller_background)
    }

    private fun updateLikeToggleInfo(info: Like.LikeToggleInfo) {
        // The empty placeholder value is skipped so the controls are not reset to it.
        if (info == Like.LikeToggleInfo.empty()) return
        playbackAdapterHelper.updateLikeToggleInfo(info)
    }

    override fun onDestroyView() {
        // Clears the flag so the next view created for this fragment adds the comments row again.
        playbackViewModel.setCommentsRowAdded(false)
        super.onDestroyView()
    }

    // Up to API 23 the player is released on pause, on newer versions on stop.
    override fun onPause() {
        playbackAdapterHelper.pause()
        if (Util.SDK_INT <= 23) releasePlayer()
        super.onPause()
    }

    override fun onStop() {
        if (Util.SDK_INT > 23) releasePlayer()
        // Runs on every stop, whatever the SDK level, after any release.
        playbackViewModel.onPlaybackStopped()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set first so the control callbacks (rewind, fast forward, like, tracks) reach this
        // fragment.
        playbackAdapterHelper.setListener(createPlaybackListener())

        setupRows()
        initCommentsPresenter()
        observeViewModel()
        registerTrackSelectionResult()
        setupScreen()
    }

    override fun onDestroy() {
        // Releases any player still held, for example when the view is destroyed before a stop
        // release has run.
        releasePlayer()
        super.onDestroy()
    }

    private fun showLikeError(error: Throwable?) {
        if (error == null) return
        ToastUtils.show(this, ErrorDialogFactory.errorMessage(this, error))
    }

    private fun bindVideoDetails(details: VideoDetails) {
        val rootView = requireView()
        playbackAdapterHelper.bindVideoDetails(rootView, details)
    }

    private fun createPlayer(): SimpleExoPlayer = playerBuilder
        .get()
        .setTrackSelector(trackSelector)
        .build()

    private fun createPlaybackListener(): PlaybackListener =
        object : PlaybackListener {
            override fun onTrackSelectionClicked() {
                // fragmentManager is null when the fragment is detached, and then no dialog is
                // shown. The dialog receives the current track list.
                fragmentManager?.let {
                    TrackSelectionFragment.show(it, TrackSelectionArgs(playbackViewModel.currentState().availableVideoTracks))
                }
            }

            override fun onRewind(position: Long) {
                player?.let { PlayerHelper.rewind(it, position) }
            }

            override fun onLikeClicked() {
                playbackViewModel.toggleLike()
            }

            override fun onFastForward(position: Long) {
                player?.let { PlayerHelper.fastForward(it, position) }
            }
        }

    private fun createPlayerMetricsTracker(exoPlayer: SimpleExoPlayer): LeanbackPlayerAdapter =
        LeanbackPlayerAdapter(requireContext(), exoPlayer, 100)

    private fun createPlayerEventListener(exoPlayer: SimpleExoPlayer, selector: DefaultTrackSelector) =
        object : VideoListener {
            override fun onRenderedFirstFrame() {
                super.onRenderedFirstFrame()
                // Reads the video-type tracks from the selector and stores them in state. When the
                // list is not empty, the observer on availableVideoTracks enables the
                // track-selection control.
                playbackViewModel.updatePlaybackTracks(
                    exoTracksManager.getTracks(
                        selector,
                        C.TRACK_TYPE_VIDEO,
                        exoPlayer
                    ).toList()
                )
            }
        }

    private fun registerTrackSelectionResult() {
        // The key has to match the one TrackSelectionFragment uses. getLong returns 0 when the id
        // is missing, which selects the first track.
        setFragmentResultListener("track_selection_fragment_result") { _, bundle ->
            onTrackSelected(bundle.getLong("selected_track_id"))
        }
    }

    private fun createPresenterSelector() {
        presenterSelector = RowPresenterSelector.create { _, item, _, _ ->
            if (item is Video) {
                VideoOpener.open(findNavController(), item)
            }
        }
    }
}
