package recent

import app.usecase.ChannelFlowUseCase
import com.talbevio.android.aparat.domain.models.ListContainer
import dispatchers.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import repository.ProfileRepository

/**
 * The latest videos of the channel with the given username, as one result.
 */
class GetRecentVideosUseCase @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val profileRepository: ProfileRepository,
) : ChannelFlowUseCase<GetRecentVideosUseCase.Params, Result<ListContainer>>() {

    data class Params(val username: String)

    override fun getService(): CoroutineDispatcher = ioDispatcher

    override fun buildFlow(params: Params): Flow<Result<ListContainer>> = profileRepository.observeProfileMenu(params.username)
}
