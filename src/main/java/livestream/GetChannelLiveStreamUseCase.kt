package livestream

import app.usecase.SafeUseCase
import channel.mapper.LiveStreamMapper
import com.talbevio.aparat.android.network.features.channel.ChannelApi
import dispatchers.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import result.Result
import result.Success
import stream.LiveStream

/**
 * The live stream of the channel with the given username.
 */
class GetChannelLiveStreamUseCase @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val channelApi: ChannelApi,
    private val liveStreamMapper: LiveStreamMapper,
) : SafeUseCase<String, LiveStream>() {

    override val scope: CoroutineDispatcher get() = ioDispatcher

    override suspend fun execute(params: String): Result<LiveStream> =
        Success(liveStreamMapper.map(channelApi.getChannelLiveStream(params)))
}
