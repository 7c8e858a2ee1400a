/*
 * Declares the player an ad integration drives: position and duration queries, the current video
 * format, playback and track selection parameters that can be read and set, a view to render into,
 * ad setup taking an event callback and a state callback, and calls to prepare a media source,
 * seek, start or pause, set volume, stop and release.
 */
package ads.player;

import android.view.View;

import app.player.PlayerEventCallback;
import app.player.PlayerStateCallback;

import androidx.media3.common.Format;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.exoplayer.source.MediaSource;

/**
 * Setters mirror getters: setPlaybackParameters takes the type getPlaybackParameters returns, and
 * setTracks takes the type getTrackSelectionParameters returns.
 */
public interface AdPlayer {
    long getContentPosition();

    long getCurrentPosition();

    long getDuration();

    Format getVideoFormat();

    PlaybackParameters getPlaybackParameters();

    TrackSelectionParameters getTrackSelectionParameters();

    View getView();

    void initAds(PlayerEventCallback playerEventCallback, PlayerStateCallback playerStateCallback);

    boolean isPlaying();

    void prepare();

    void prepareMediaSource(MediaSource mediaSource, long j, boolean z);

    void release();

    void seekTo(long j);

    void setPlayWhenReady(boolean z);

    void setPlaybackParameters(PlaybackParameters imageRequest);

    void setTracks(TrackSelectionParameters sliderValue);

    void setVolume(float f);

    void stop();
}
