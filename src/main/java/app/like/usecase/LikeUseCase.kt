/*
 * Wraps LikeRepository as a channel-flow use case: callers pass a Param holding the like link,
 * buildFlow hands it to LikeRepository.like, and getService supplies the injected IO dispatcher
 * for the flow's work.
 */
package app.like.usecase

import com.talbevio.android.aparat.domain.models.Like
import dispatchers.IoDispatcher
import app.repository.LikeRepository
import app.usecase.ChannelFlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class LikeUseCase @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val likeRepository: LikeRepository
) : ChannelFlowUseCase<LikeUseCase.Param, Result<Like>>() {

    data class Param(
        val likeLink: String
    )

    override fun getService(): CoroutineDispatcher = ioDispatcher

    override fun buildFlow(params: Param) = likeRepository.like(params.likeLink)
}
