package app.like.usecase

import app.repository.LikeRepository
import app.usecase.ChannelFlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class LikeUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val likeRepository: LikeRepository
) : ChannelFlowUseCase<LikeUseCase.Param, ApiResponse>() {

    data class Param(
        val likeLink: String
    )

    /**
     * Runs the flow built below on the injected ioDispatcher.
     */
    override val channel: CoroutineDispatcher get() = ioDispatcher

    /**
     * Only the link from Param is passed to the repository.
     */
    override fun buildFlow(params: Param) = likeRepository.like(params.likeLink)
}
