/*
 * Builds an ExoPlayer wired to an IMA ads loader and an inflated PlayerView, and returns them
 * wrapped in an ExoAdsPlayer. The two callbacks live in fields of this singleton and are read only
 * when an IMA event arrives, so every player made here reports to whichever callbacks were stored
 * last. Call withCallbacks before create, because create passes on the completion callback already
 * stored, while createAdsPlayer replaces only that one. An ad error and the end of all ads both
 * lead to the completion callback, and each started ad calls the start callback.
 */
package ads.player

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.talbevio.aparat.tv.R

object AdsPlayerFactory {
    private var onAdsComplete: () -> Unit = {}
    private var onAdsStarted: () -> Unit = {}

    /**
     * Reuses the stored completion callback, so it keeps the one set by withCallbacks, or the
     * no-op default if none was set.
     */
    fun create(context: Context): AdPlayer = createAdsPlayer(context, onAdsComplete)

    fun createAdsPlayer(context: Context, onAdsComplete: () -> Unit): AdPlayer {
        this.onAdsComplete = onAdsComplete
        val adView = createPlayerView(context)
        val adsLoader = createAdLoader(context)
        val trackSelector = createTrackSelector(context)
        val exoPlayer = createExoPlayer(context, trackSelector)
        adView.player = exoPlayer
        // The loader has to know the player before the ads media source starts, so it is attached
        // here, before ExoAdsPlayer prepares any media.
        adsLoader.setPlayer(exoPlayer)
        return ExoAdsPlayer(
            player = exoPlayer,
            adsLoader = adsLoader,
            trackSelector = trackSelector,
            providePlayerView = { adView },
        )
    }

    private fun createAdLoader(context: Context): ImaAdsLoader {
        // The listeners are bound references to this object's methods, and those methods read the
        // callback fields when an event fires, not when the loader is built.
        return ImaAdsLoader.Builder(context)
            .setAdErrorListener(::onAdError)
            .setAdEventListener(::onAdEvent)
            .setImaSdkSettings(createImaSettings())
            .build()
    }

    private fun onAdError(event: AdErrorEvent) {
        // An error calls the same completion callback as ALL_ADS_COMPLETED, so the caller is told
        // the ads are over in both cases.
        onAdsComplete()
    }

    private fun onAdEvent(event: AdEvent) {
        // STARTED fires per ad; onAdsComplete runs once, when the whole ad break has finished.
        if (event.type == AdEvent.AdEventType.STARTED) onAdsStarted()
        when (event.type) {
            AdEvent.AdEventType.ALL_ADS_COMPLETED,
                -> onAdsComplete()

            else -> Unit
        }
    }

    private fun createTrackSelector(context: Context) =
        DefaultTrackSelector(context, AdaptiveTrackSelection.Factory())

    private fun createExoPlayer(
        context: Context,
        trackSelector: DefaultTrackSelector,
    ) = ExoPlayer.Builder(context)
        .setTrackSelector(trackSelector)
        .build()

    private fun createImaSettings() = ImaSdkFactory.getInstance().createImaSdkSettings().apply {
        language = "fa"
    }

    private fun createPlayerView(context: Context): PlayerView {
        return (LayoutInflater.from(context).inflate(
            R.layout.ads_player_view,
            null,
            false
        ) as PlayerView).apply {
            hideController()
            keepScreenOn = true
            useController = false
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            // Inflating with a null parent drops the layout's root layout params, so match-parent
            // params are set here instead.
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
            )
        }
    }

    fun withCallbacks(
        onAdsStarted: () -> Unit,
        onAdsComplete: () -> Unit,
    ): AdsPlayerFactory {
        this.onAdsStarted = onAdsStarted
        this.onAdsComplete = onAdsComplete
        return this
    }
}
