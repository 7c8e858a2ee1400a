/*
 * Exposes the repository's stream of one username's profile as a ChannelFlowUseCase scoped to the
 * injected IO dispatcher; buildFlow only returns that flow, and collecting it is left to the
 * caller or base class.
 */
package profile.usecase

import repository.ProfileRepository
import app.usecase.ChannelFlowUseCase
import com.talbevio.android.aparat.domain.models.Profile
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class ObserveProfileByUsernameUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val profileRepository: ProfileRepository,
) : ChannelFlowUseCase<ObserveProfileByUsernameUseCase.Param, Profile>() {
    override val scope: CoroutineDispatcher
        get() = ioDispatcher

    /**
     * The element type is nullable, so collectors must handle a null Profile.
     */
    override fun buildFlow(params: Param): Flow<Profile?> {
        return observeProfileByUsername(params)
    }

    protected fun observeProfileByUsername(params: Param): Flow<Profile?> {
        return profileRepository.observeProfileByUsername(params.username)
    }

    data class Param(val username: String)
}
