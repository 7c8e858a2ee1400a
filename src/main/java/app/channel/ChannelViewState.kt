/*
 * Holds the whole channel screen state as one immutable value, and each change is made by copying
 * it with new fields. Errors and requests meant to be handled once are wrapped in Event, and each
 * starts out holding null.
 */
package app.channel

import app.channel.models.ChannelInfoArgs
import event.Event
import com.talbevio.android.aparat.domain.models.Channel
import com.talbevio.android.aparat.domain.models.Profile
import models.ChannelPlaylistsResponse

data class ChannelViewState(
    val isLoading: Boolean = true,
    val channelLoadingError: Throwable? = null,
    val isLoggedIn: Boolean = false,

    val currentUserProfile: Profile = Profile.EMPTY,
    val profile: Profile = Profile.EMPTY,
    val isTogglingSubscriptionInProgress: Boolean = false,

    val followExceptionEvent: Event<Throwable?> = Event(null),
    val showLogin: Event<Any?> = Event(null),
    val channelInfoArgs: ChannelInfoArgs? = null,
    val channelDetails: ChannelDetailsArgs? = null,
    val isTogglingChannelNotify: Boolean = false,
    val channelNotifyExceptionEvent: Event<Throwable?> = Event(null),
    val playlists: ChannelPlaylistsResponse? = null,
    val playlistsExceptionEvent: Event<Throwable?> = Event(null),

    ) {
    /**
     * Read from the viewed profile, so it changes only when profile is replaced.
     */
    val followStatus: Channel.Follow.Status
        get() = profile.follow.status

    /**
     * Returns an updated copy of profile and leaves this state untouched; the caller must copy the
     * state with the result for the change to take effect.
     */
    fun updateFollowStatus(newStatus: Channel.Follow.Status): Profile {
        val newFollow = profile.follow.copy(status = newStatus)
        return profile.copy(follow = newFollow)
    }
}
