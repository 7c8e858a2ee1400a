/*
 * Fetches one profile by username through the repository, with the injected IO dispatcher as
 * scope, and returns the repository's Result unchanged, so nothing is wrapped or unwrapped here.
 */
package profile.usecase

import repository.ProfileRepository
import app.usecase.SafeUseCase
import com.talbevio.android.aparat.domain.models.Profile
import kotlinx.coroutines.CoroutineDispatcher
import result.Result

class GetProfileByUsernameUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val profileRepository: ProfileRepository,
) : SafeUseCase<GetProfileByUsernameUseCase.Param, Profile>() {
    override val scope: CoroutineDispatcher
        get() = ioDispatcher

    override suspend fun execute(params: Param): Result<Profile> {
        return loadProfileByUsername(params)
    }

    suspend fun loadProfileByUsername(params: Param): Result<Profile> {
        return profileRepository.getProfile(params.username)
    }

    /**
     * Carries the username as the SafeUseCase parameter type.
     */
    data class Param(val username: String)
}
