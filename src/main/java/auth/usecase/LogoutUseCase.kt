package auth.usecase

import app.auth.session.SessionManager
import app.usecase.SafeUseCase
import dispatchers.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import repository.ProfileRepository
import result.Result

/**
 * Signs the user out: forgets the stored user and the session, then the user's cached profile.
 */
class LogoutUseCase @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val authHandler: SessionManager,
    private val profileRepository: ProfileRepository,
) : SafeUseCase<Unit, Unit>() {
    override val scope: CoroutineDispatcher
        get() = ioDispatcher

    override suspend fun execute(params: Unit): Result<Unit> {
        authHandler.logout()
        return profileRepository.clearProfileCache()
    }
}
