/*
 * Fetches a profile by username through the repository, with the injected IO dispatcher as scope,
 * and returns the repository's Result unchanged; execute only forwards to refreshProfile.
 */
package profile.usecase

import repository.ProfileRepository
import app.usecase.SafeUseCase
import com.talbevio.android.aparat.domain.models.Profile
import dispatchers.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import result.Result
import timber.log.Timber

class RefreshProfileUseCase @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val profileRepository: ProfileRepository,
) : SafeUseCase<RefreshProfileUseCase.Param, Profile>() {
    override val scope: CoroutineDispatcher
        get() = ioDispatcher

    override suspend fun execute(params: Param): Result<Profile> {
        return refreshProfile(params)
    }

    suspend fun refreshProfile(params: Param): Result<Profile> {
        // Logs the current thread's name at debug level, which shows whether the call actually
        // runs on an IO dispatcher thread.
        Timber.d("Running on %s", Thread.currentThread().name)
        return profileRepository.getProfile(params.username)
    }

    data class Param(
        val username: String
    )
}
