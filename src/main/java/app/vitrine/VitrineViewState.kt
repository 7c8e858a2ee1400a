package app.vitrine

import androidx.paging.PagingData
import event.Event
import com.talbevio.android.aparat.domain.models.Profile

/**
 * Defaults describe the screen before any data arrives: an empty page list, Profile.EMPTY, and
 * logged out until the session flow emits.
 */
data class VitrineViewState(
  val vitrineVideos: VitrineVideos = PagingData.empty(),
  val listRefreshing: Boolean = false,
  val listLoadingException: Throwable? = null,
  val isLoggedIn: Boolean = false,
  val currentUserProfile: Profile = Profile.EMPTY,
  val togglingSubscription: Boolean = false,
  val showLogin: Event<Boolean> = Event(false),
  val isLoadingMorePages: Boolean = false,
  val followExceptionEvent : Event<Any?> = Event(null)
)
