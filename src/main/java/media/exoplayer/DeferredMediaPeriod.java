/*
 * Stands in for a MediaPeriod whose MediaSource is not yet known, so the player can hold and
 * prepare it at once; the real period is made after setMediaSource and then createPeriod. prepare
 * and createPeriod can come in either order, because the second of the two starts preparation.
 * Inner callbacks are passed on with this wrapper as the period. An optional PrepareListener hears
 * of completion and errors, and a pending seek can replace the start position.
 */
package media.exoplayer;

import androidx.media3.exoplayer.upstream.Allocator;

import androidx.media3.exoplayer.LoadingInfo;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.SampleStream;
import androidx.media3.exoplayer.source.SequenceableLoader;
import androidx.media3.exoplayer.source.TrackGroupArray;

import java.io.IOException;

import androidx.media3.exoplayer.SeekParameters;

import androidx.media3.exoplayer.trackselection.ExoTrackSelection;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

public final class DeferredMediaPeriod implements MediaPeriod, MediaPeriod.Callback {
    /**
     * Set by prepare; createPeriod uses its presence to tell whether the player already asked to
     * prepare.
     */
    private MediaPeriod.Callback callback;
    public final MediaSource.MediaPeriodId id;
    /**
     * Null until createPeriod runs; the methods that use castNonNull on it must not be called
     * before then, while continueLoading and isLoading just return false.
     */
    private MediaPeriod mediaPeriod;
    private MediaSource mediaSource;
    private final Allocator allocator;
    private final long startPositionUs;
    private PrepareListener listener;
    /**
     * Position to begin at instead of startPositionUs; it stays unset until setPendingSeekUs is
     * called, and selectTracks clears it.
     */
    private long pendingSeekUs;
    /**
     * Keeps a prepare error to a single report to the listener, however often
     * maybeThrowPrepareError runs.
     */
    private boolean errorReported;

    public DeferredMediaPeriod(MediaSource.MediaPeriodId id, Allocator allocator, long startPositionUs) {
        this.id = id;
        this.allocator = allocator;
        this.startPositionUs = startPositionUs;
        // -9223372036854775807L marks an unset time.
        this.pendingSeekUs = -9223372036854775807L;
    }

    private long resolvePendingSeek(long positionUs) {
        long pendingUs = this.pendingSeekUs;
        return pendingUs != -9223372036854775807L ? pendingUs : positionUs;
    }

    @Override
    public boolean continueLoading(LoadingInfo loadingState) {
        MediaPeriod mediaPeriod = this.mediaPeriod;
        return mediaPeriod != null && mediaPeriod.continueLoading(loadingState);
    }

    @Override
    public long getBufferedPositionUs() {
        return Util.castNonNull(this.mediaPeriod).getBufferedPositionUs();
    }

    @Override
    public boolean isLoading() {
        MediaPeriod mediaPeriod = this.mediaPeriod;
        return mediaPeriod != null && mediaPeriod.isLoading();
    }

    @Override
    public long getNextLoadPositionUs() {
        return Util.castNonNull(this.mediaPeriod).getNextLoadPositionUs();
    }

    @Override
    public void reevaluateBuffer(long positionUs) {
        Util.castNonNull(this.mediaPeriod).reevaluateBuffer(positionUs);
    }

    @Override
    public void onContinueLoadingRequested(MediaPeriod sequenceableLoader) {
        notifyContinueLoadingRequested((MediaPeriod) sequenceableLoader);
    }

    @Override
    public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
        return Util.castNonNull(this.mediaPeriod).getAdjustedSeekPositionUs(positionUs, seekParameters);
    }

    /**
     * Reports this wrapper, not the inner period, because the player only knows the wrapper; the
     * listener hears after the player.
     */
    @Override
    public void onPrepared(MediaPeriod mediaPeriod) {
        ((MediaPeriod.Callback) Util.castNonNull(this.callback)).onPrepared(this);
        if (this.listener != null) {
            this.listener.onPrepareComplete(this.id);
        }
    }

    @Override
    public long selectTracks(ExoTrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {
        // The pending seek applies only while the player still asks for startPositionUs. Example:
        // start 0, pending 4_000_000; positionUs 0 selects at 4_000_000, but positionUs 1_500_000
        // selects at 1_500_000. Either way the pending value is then cleared.
        long resolvedPositionUs = this.pendingSeekUs;
        if (resolvedPositionUs == -9223372036854775807L || positionUs != this.startPositionUs) {
            resolvedPositionUs = positionUs;
        }
        this.pendingSeekUs = -9223372036854775807L;
        return Util.castNonNull(this.mediaPeriod).selectTracks(selections, mayRetainStreamFlags, streams, streamResetFlags, resolvedPositionUs);
    }

    @Override
    public void maybeThrowPrepareError() {
        try {
            try {
                // The calls below may throw an IOException that they do not declare.
                if (false) {
                    throw (IOException) null;
                }
                // Before a period exists, errors can only come from the source, so its refresh
                // error is checked instead.
                if (this.mediaPeriod != null) {
                    this.mediaPeriod.maybeThrowPrepareError();
                } else if (this.mediaSource != null) {
                    this.mediaSource.maybeThrowSourceInfoRefreshError();
                }
            } catch (IOException e) {
                // With no listener, the error goes back to the player; with one, it is reported
                // once and the method then returns normally.
                if (this.listener == null) {
                    throw e;
                }
                if (!this.errorReported) {
                    this.errorReported = true;
                    this.listener.onPrepareError(this.id, e);
                }
            }
        } catch (Throwable undeclared) {
            // Lets the IOException rethrown above leave without a throws clause; any other
            // throwable passes through unchanged.
            throw rethrowUnchecked(undeclared);
        }
    }

    public void createPeriod(MediaSource.MediaPeriodId id) {
        // Uses the pending seek if one is set, so the period prepares at the chosen position.
        long preparePositionUs = resolvePendingSeek(this.startPositionUs);
        MediaPeriod createdPeriod = ((MediaSource) Assertions.checkNotNull(this.mediaSource)).createPeriod(id, this.allocator, preparePositionUs);
        this.mediaPeriod = createdPeriod;
        // If the player called prepare before the source was ready, preparation starts here;
        // otherwise prepare will start it later.
        if (this.callback != null) {
            createdPeriod.prepare(this, preparePositionUs);
        }
    }

    @Override
    public long seekToUs(long positionUs) {
        return Util.castNonNull(this.mediaPeriod).seekToUs(positionUs);
    }

    public long getPendingSeekUs() {
        return this.pendingSeekUs;
    }

    @Override
    public long readDiscontinuity() {
        return Util.castNonNull(this.mediaPeriod).readDiscontinuity();
    }

    @Override
    public void prepare(MediaPeriod.Callback callback, long positionUs) {
        this.callback = callback;
        MediaPeriod mediaPeriod = this.mediaPeriod;
        if (mediaPeriod != null) {
            // Same position rule as createPeriod; with no period yet, only the callback is kept
            // and createPeriod starts preparation.
            mediaPeriod.prepare(this, resolvePendingSeek(this.startPositionUs));
        }
    }

    @Override
    public TrackGroupArray getTrackGroups() {
        return Util.castNonNull(this.mediaPeriod).getTrackGroups();
    }

    public long getStartPositionUs() {
        return this.startPositionUs;
    }

    @Override
    public void discardBuffer(long positionUs, boolean toKeyframe) {
        Util.castNonNull(this.mediaPeriod).discardBuffer(positionUs, toKeyframe);
    }

    /**
     * Forwards with this wrapper as the period and needs the callback that prepare sets.
     */
    public void notifyContinueLoadingRequested(MediaPeriod mediaPeriod) {
        ((MediaPeriod.Callback) Util.castNonNull(this.callback)).onContinueLoadingRequested(this);
    }

    public void setPendingSeekUs(long pendingSeekUs) {
        this.pendingSeekUs = pendingSeekUs;
    }

    public void releasePeriod() {
        // Does nothing if the period was never created.
        if (this.mediaPeriod != null) {
            ((MediaSource) Assertions.checkNotNull(this.mediaSource)).releasePeriod(this.mediaPeriod);
        }
    }

    public void setMediaSource(MediaSource mediaSource) {
        // A source can be set only once; a second call fails this state check.
        Assertions.checkState(this.mediaSource == null);
        this.mediaSource = mediaSource;
    }

    public void setListener(PrepareListener listener) {
        this.listener = listener;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface PrepareListener {
        void onPrepareComplete(MediaSource.MediaPeriodId id);

        void onPrepareError(MediaSource.MediaPeriodId id, IOException exc);
    }
}
