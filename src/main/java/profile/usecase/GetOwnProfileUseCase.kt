/*
 * Loads the current profile once, as a SafeUseCase whose scope is the injected IO dispatcher, and
 * wraps it in Success.
 */
package profile.usecase

import repository.ProfileRepository
import app.usecase.SafeUseCase
import com.talbevio.android.aparat.domain.models.Profile
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import result.Result
import result.Success

class GetOwnProfileUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val profileRepository: ProfileRepository,
) : SafeUseCase<Unit, Profile>() {
    override val scope: CoroutineDispatcher
        get() = ioDispatcher

    override suspend fun execute(params: Unit): Result<Profile> {
        return loadProfile(params)
    }

    suspend fun loadProfile(params: Unit): Result<Profile> {
        // first() suspends until the profile flow emits, takes that value and stops collecting; a
        // flow that completes without emitting makes first() throw NoSuchElementException.
        return Success(profileRepository.observeProfile().first())
    }
}
