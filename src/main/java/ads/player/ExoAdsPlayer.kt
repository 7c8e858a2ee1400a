/*
 * Implements AdPlayer by delegating to one ExoPlayer, whose media is rebuilt so that the ads
 * loader can insert ads locally. initAds should run first, so that a PlayerEventListener forwards
 * the player's state and events to the callbacks. prepareMediaSource then sets looping and
 * per-item pausing and loads the media at the requested position. The remaining methods read or
 * set player values directly, and release frees the player and then the ads loader.
 */
package ads.player

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ads.AdsLoader
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerView
import app.player.PlayerEventCallback
import app.player.PlayerStateCallback

class ExoAdsPlayer(
    private val player: ExoPlayer,
    private val adsLoader: AdsLoader,
    private val trackSelector: DefaultTrackSelector,
    private val providePlayerView: () -> PlayerView
) : AdPlayer {

    /**
     * Holds the listener registered by initAds and stays null until that call.
     */
    private var listener: Player.Listener? = null

    override fun initAds(
        playStateCallback: PlayerEventCallback,
        playerStateCallback: PlayerStateCallback
    ) {
        val listener = PlayerEventListener(
            player = player,
            trackSelector = trackSelector,
            playStateListener = playStateCallback,
            playerStateListener = playerStateCallback,
        )
        listener.player.addListener(listener)
        this.listener = listener
    }

    override fun getView() = providePlayerView()

    override fun prepareMediaSource(
        mediaSource: MediaSource,
        position: Long,
        playWhenReady: Boolean
    ) {
        with(player) {
            repeatMode = Player.REPEAT_MODE_ALL
            setWakeMode(C.WAKE_MODE_NONE)
            // Pausing at each item's end gives a playWhenReady change with reason
            // END_OF_MEDIA_ITEM, which PlayerEventListener reports as Ended.
            setPauseAtEndOfMediaItems(true)
            this.playWhenReady = playWhenReady
            // position is the start offset in milliseconds that is handed to setMediaSource.
            setupMediaSource(this, mediaSource, position)
            prepare()
        }
    }

    /**
     * Returns C.TIME_UNSET while the duration is still unknown.
     */
    override fun getDuration() = player.duration

    override fun getVideoFormat(): Format? = player.videoFormat

    override fun getPlaybackParameters(): PlaybackParameters = player.playbackParameters

    override fun isPlaying() = player.isPlaying

    override fun setVolume(volume: Float) {
        player.volume = volume
    }

    override fun seekTo(position: Long) {
        player.seekTo(position)
    }

    override fun setTracks(parameter: TrackSelectionParameters) {
        // Goes through the player's own track selector, so the call does nothing when the player
        // has none.
        player.trackSelector?.setParameters(parameter)
    }

    override fun setPlaybackParameters(parameter: PlaybackParameters) {
        player.playbackParameters = parameter
    }

    override fun getTrackSelectionParameters(): TrackSelectionParameters? {
        return player.trackSelector?.parameters
    }

    override fun prepare() {
        player.prepare()
    }

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        if (playWhenReady) player.play() else player.pause()
    }

    override fun stop() {
        player.stop()
    }

    override fun getContentPosition() = player.contentPosition

    override fun getCurrentPosition() = player.currentPosition

    override fun release() {
        player.release()
        adsLoader.release()
    }

    // Wraps the media item into an ad-inserting media source and hands it to the player
    private fun setupMediaSource(
        player: ExoPlayer,
        mediaSource: MediaSource,
        position: Long
    ) {
        // Only the given source's MediaItem is used; a new HTTP-backed source is built from it,
        // and ads are inserted only when that item carries an ads configuration, using this
        // object's ads loader.
        val dataSourceFactory = DefaultHttpDataSource.Factory()
        val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory)
            .setLocalAdInsertionComponents({ adsLoader }, AdViewProviderAdapter(this))

        player.setMediaSource(
            mediaSourceFactory.createMediaSource(mediaSource.mediaItem),
            position
        )
        player.prepare()
    }

}
