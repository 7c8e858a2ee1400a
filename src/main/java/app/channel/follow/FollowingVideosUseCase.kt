package app.channel.follow

import app.core.CategoryFlow
import app.core.IoDispatcher
import app.channel.data.FollowingVideosRepository
import app.usecase.SuspendingFlowUseCase

class FollowingVideosUseCase(
    private val ioDispatcher: IoDispatcher,
    private val followingVideosRepository: FollowingVideosRepository,
) : SuspendingFlowUseCase<FollowingVideosUseCase.Params, CategoryFlow>() {

    override val service: IoDispatcher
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
