package profile.usecase

import repository.ProfileRepository
import app.usecase.ChannelFlowUseCase
import com.talbevio.android.aparat.domain.models.Profile
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class ObserveProfileUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val profileRepository: ProfileRepository,
) : ChannelFlowUseCase<Unit, Profile>() {
    override val scope: CoroutineDispatcher
        get() = ioDispatcher

    /**
     * The flow's element type is nullable, wider than the Profile type argument, so collectors
     * must handle null emissions from the repository.
     */
    override fun buildFlow(params: Unit): Flow<Profile?> {
        return observeProfile(params)
    }

    protected fun observeProfile(params: Unit): Flow<Profile?> {
        return profileRepository.observeProfile()
    }
}
