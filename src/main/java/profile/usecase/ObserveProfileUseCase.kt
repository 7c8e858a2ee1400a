/*
 * Streams the repository's profile that is observed without a username, as a ChannelFlowUseCase
 * whose dependencies come through javax.inject constructor injection with the
 * IoDispatcher-qualified dispatcher.
 */
package profile.usecase

import repository.ProfileRepository
import app.usecase.ChannelFlowUseCase
import com.talbevio.android.aparat.domain.models.Profile
import dispatchers.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class ObserveProfileUseCase @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val profileRepository: ProfileRepository,
) : ChannelFlowUseCase<Unit, Profile>() {
    /**
     * Supplies the injected IO dispatcher through getService() rather than a scope property.
     */
    override fun getService(): CoroutineDispatcher = ioDispatcher

    /**
     * The repository gives the empty profile while no user's profile is cached.
     */
    override fun buildFlow(params: Unit): Flow<Profile> {
        return observeProfile(params)
    }

    /**
     * The element type is non-null, unlike the by-username flow, so every emission is a Profile.
     */
    protected fun observeProfile(params: Unit): Flow<Profile> {
        return profileRepository.observeProfile()
    }
}
