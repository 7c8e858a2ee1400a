package ads.player;

import android.view.View;

import app.player.AdEventListener;
import app.player.AdViewProvider;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.exoplayer.source.MediaSource;

/**
 * Setters mirror getters: setPlaybackParameters takes the type getPlaybackParameters2 returns, and
 * setTracks takes the type getPlayerInfo returns.
 */
public interface AdPlayer {
    long getContentPosition();

    long getCurrentPosition();

    long getDuration();

    PlaybackParameters getPlaybackParameters2();

    TrackSelectionParameters getPlayerInfo();

    View getView();

    void initAds(AdViewProvider adViewProvider, AdEventListener adEventListener);

    boolean isPlaying();

    void prepareMediaSource(MediaSource mediaSource, long j, boolean z);

    void release();

    void seekTo(long j);

    void setPlayWhenReady(boolean z);

    void setPlaybackParameters(PlaybackParameters imageRequest);

    void setTracks(TrackSelectionParameters sliderValue);

    void setVolume(float f);

    void stop();
}
