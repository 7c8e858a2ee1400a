package app.channel.follow

import app.core.CategoryFlow
import dispatchers.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import app.channel.data.FollowingVideosRepository
import app.usecase.SuspendingFlowUseCase

class FollowingVideosUseCase(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val followingVideosRepository: FollowingVideosRepository,
) : SuspendingFlowUseCase<FollowingVideosUseCase.Params, CategoryFlow>() {

    override val service: CoroutineDispatcher
        get() = ioDispatcher

    /**
     * Params carries nothing, so every call returns the repository's following-videos flow
     * unchanged.
     */
    override fun execute(params: Params): CategoryFlow {
        return followingVideosRepository.followingVideos()
    }

    class Params
}
