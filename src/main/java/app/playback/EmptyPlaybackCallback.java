/*
 * Implements h_2.b_2 with no members of its own; PlaybackSessionManager passes a new instance to
 * h_2.
 */
package app.playback;

import n7.h_2;

public final class EmptyPlaybackCallback implements h_2.b_2 {
}
