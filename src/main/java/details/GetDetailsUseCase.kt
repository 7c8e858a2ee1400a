package details

import app.data.VideoDetailsRepository
import app.usecase.ChannelFlowUseCase
import com.talbevio.android.aparat.domain.models.VideoDetails
import dispatchers.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/**
 * A video's details by its hash, fetched on the IO dispatcher.
 */
class GetDetailsUseCase @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val videoDetailsRepository: VideoDetailsRepository,
) : ChannelFlowUseCase<GetDetailsUseCase.Params, Result<VideoDetails>>() {

    data class Params(val videoHash: String)

    override fun getService(): CoroutineDispatcher = ioDispatcher

    override fun buildFlow(params: Params): Flow<Result<VideoDetails>> =
        videoDetailsRepository.observeVideoDetails(params.videoHash, null, false)
}
