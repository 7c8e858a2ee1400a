package app.profile

import app.about.AboutUseCase
import com.talbevio.android.auth.models.User
import javax.inject.Inject
import repository.ProfileRepository

/**
 * The profile screen's server side: refreshes the signed-in user's cached profile, then brings the
 * app's about text into the screen's state.
 */
class ProfilePresenter @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val aboutUseCase: AboutUseCase,
) {
    suspend fun observe(setState: suspend (ProfileViewState.() -> ProfileViewState) -> Unit) {
        User.username?.let { profileRepository.fetchAndCacheProfile(it) }
        aboutUseCase.execute(AboutUseCase.Params()).collect { result ->
            result.onSuccess { about -> setState { copy(about = about) } }
        }
    }
}
