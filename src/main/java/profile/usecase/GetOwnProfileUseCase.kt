package profile.usecase

import repository.ProfileRepository
import app.usecase.SafeUseCase
import com.talbevio.android.aparat.domain.models.Profile
import kotlinx.coroutines.CoroutineDispatcher

class GetOwnProfileUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val profileRepository: ProfileRepository,
) : SafeUseCase<Unit, Profile>() {
    override val scope: CoroutineDispatcher
        get() = ioDispatcher

    /**
     * This only forwards to loadProfile. The Unit params are ignored because the repository call
     * takes no arguments.
     */
    override suspend fun execute(params: Unit): Profile {
        return loadProfile(params)
    }

    suspend fun loadProfile(params: Unit): Profile {
        return profileRepository.getOwnProfile()
    }
}
