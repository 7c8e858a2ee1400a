package ads.player;

import android.view.View;

import app.player.AdEventListener;
import app.player.AdViewProvider;

import media.common.ImageRequest;
import media.common.SliderValue;
import media.exoplayer.MediaSource;

/**
 * Setters mirror getters: setPlaybackParameters takes the type getPlaybackParameters2 returns, and
 * setTracks takes the type getPlayerInfo returns.
 */
public interface AdPlayer {
    long getContentPosition();

    long getCurrentPosition();

    long getDuration();

    ImageRequest getPlaybackParameters2();

    SliderValue getPlayerInfo();

    View getView();

    void initAds(AdViewProvider adViewProvider, AdEventListener adEventListener);

    boolean isPlaying();

    void prepareMediaSource(MediaSource mediaSource, long j, boolean z);

    void release();

    void seekTo(long j);

    void setPlayWhenReady(boolean z);

    void setPlaybackParameters(ImageRequest imageRequest);

    void setTracks(SliderValue sliderValue);

    void setVolume(float f);

    void stop();
}
