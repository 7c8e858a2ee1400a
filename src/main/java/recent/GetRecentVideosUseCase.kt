package recent

import app.network.remote.ProfileRemoteSource
import app.usecase.ChannelFlowUseCase
import com.talbevio.android.aparat.domain.models.ListContainer
import com.talbevio.aparat.android.network.model.NetworkList
import dispatchers.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import mapper.Mapper
import network.orThrow

/**
 * The latest videos of the channel with the given username, as one result.
 */
class GetRecentVideosUseCase @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val profileRemoteSource: ProfileRemoteSource,
    private val listContainerDataMapper: Mapper<NetworkList, ListContainer>,
) : ChannelFlowUseCase<GetRecentVideosUseCase.Params, Result<ListContainer>>() {

    data class Params(val username: String)

    override fun getService(): CoroutineDispatcher = ioDispatcher

    override fun buildFlow(params: Params): Flow<Result<ListContainer>> = flow {
        emit(Result.success(listContainerDataMapper.map(profileRemoteSource.fetchProfileVideos(params.username).orThrow())))
    }.catch { emit(Result.failure(it)) }
}
