/*
 * Immutable profile screen state. Its defaults describe a logged-in user with empty profile, menu,
 * channel and about data, nothing loaded and no error. Updates replace it through copy.
 */
package app.profile

import com.talbevio.android.aparat.domain.models.About
import com.talbevio.android.aparat.domain.models.Channel
import com.talbevio.android.aparat.domain.models.Profile
import com.talbevio.android.aparat.domain.models.ProfileMenu

data class ProfileViewState(
    val isLoggedIn: Boolean = true,
    val profile: Profile = Profile.EMPTY,
    val loadingFinished: ProfileLoadingState = ProfileLoadingState.INITIAL,
    val profileLoadingException: Throwable? = null,
    val profileMenu: ProfileMenu? = ProfileMenu.empty,
    val settingsMenuItem: ProfileMenu.ProfileMenuItem = ProfileMenu.ProfileMenuItem.empty,
    val channel: Channel = Channel.EMPTY,
    val about: About = About.getEmpty(),
)
