/*
 * Implements l7.d_2.a_2. Its i callback pairs a session from obtainSession with a SeekRequest and
 * passes both to registerRequest under event type 1006. The constructor builds the requestQueue
 * h_2 from n7.x_2.o(), the clock and an EmptyPlaybackCallback. It also shares one x_2 instance
 * between eventSinkEventBus and the private SessionState. registerRequest records the session in
 * pendingRequests before handing the callback to requestQueue.
 */
package app.playback;

import P7.v_2;
import P7.w_2;

import S6.x_2;
import S6.y_2;

import android.util.SparseArray;

import d7.g_2;

import n7.h_2;

public class PlaybackSessionManager implements l7.d_2.a_2 {
    private final n7.c_2 clock;
    /**
     * Keyed by event type; SparseArray.put replaces any session stored earlier under the same key.
     */
    private final SparseArray pendingRequests;
    private final x_2 eventSinkEventBus;
    private h_2 requestQueue;
    private final y_2 trackSelector;
    private final SessionState sessionState;

    public PlaybackSessionManager(n7.c_2 clock) {
        this.clock = (n7.c_2) n7.a_2.c(clock);
        this.requestQueue = new h_2(n7.x_2.o(), clock, new EmptyPlaybackCallback());
        this.eventSinkEventBus = new x_2();
        this.trackSelector = new y_2();
        this.sessionState = new SessionState(this.eventSinkEventBus);
        this.pendingRequests = new SparseArray();
    }

    // Always fails: the null check on the missing period id throws.
    private PlaybackSession createSession(g_2 mediaPeriodId) {
        n7.a_2.c(null);
        throw null;
    }

    private PlaybackSession obtainSession() {
        this.sessionState.openSession();
        return createSession(null);
    }

    protected final void registerRequest(PlaybackSession session, int eventType, h_2.a_2 callback) {
        // The session is stored before g runs, so the map entry already exists if g throws.
        this.pendingRequests.put(eventType, session);
        this.requestQueue.g(eventType, callback);
    }

    @Override
    public final void i(int offset, long lastCheckTimestamp, long currentTimestamp) {
        PlaybackSession session;
        // obtainSession is evaluated first. The arguments then map by position: i(2, 100, 250)
        // gives channelId 2, startPosition 100 and endPosition 250.
        registerRequest(session = obtainSession(), 1006, new SeekRequest(session, offset, lastCheckTimestamp, currentTimestamp));
    }

    /**
     * Holds pendingEvents, initialised from v_2.t(), and trackSelection, initialised from w_2.p(),
     * next to the event sink it shares with the outer manager.
     */
    private static final class SessionState {
        private final x_2 eventSink;
        private v_2 pendingEvents;
        private w_2 trackSelection;

        public SessionState(x_2 eventSink) {
            this.eventSink = eventSink;
            this.pendingEvents = v_2.t();
            this.trackSelection = w_2.p();
        }

        public g_2 openSession() {
            // Only a non-empty pendingEvents goes through P7.y_2.d to b_2.a; both branches end by
            // returning null.
            if (!this.pendingEvents.isEmpty()) {
                android.support.v4.media.session.b_2.a(P7.y_2.d(this.pendingEvents));
            }
            return null;
        }
    }
}
