/*
 * Immutable holder for a channel id and start and end positions, which PlaybackSessionManager.i
 * fills from its offset and two timestamps.
 */
package app.playback;

import n7.h_2;

public final class SeekRequest implements h_2.a_2 {
    public final long endPosition;
    public final int channelId;
    public final long startPosition;

    public SeekRequest(PlaybackSession session, int channelId, long startPosition, long endPosition) {
        this.channelId = channelId;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
    }
}
