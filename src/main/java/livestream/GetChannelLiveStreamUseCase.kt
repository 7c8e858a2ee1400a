package livestream

import app.usecase.SafeUseCase
import dispatchers.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import repository.ChannelRepository
import result.Result
import stream.LiveStream

/**
 * The live stream of the channel with the given username.
 */
class GetChannelLiveStreamUseCase @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val channelRepository: ChannelRepository,
) : SafeUseCase<String, LiveStream>() {

    override val scope: CoroutineDispatcher get() = ioDispatcher

    override suspend fun execute(params: String): Result<LiveStream> = channelRepository.fetchChannel(params)
}
