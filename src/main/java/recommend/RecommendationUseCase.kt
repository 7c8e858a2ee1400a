package recommend

import kotlinx.coroutines.CoroutineDispatcher
import recommendation.RecommendationRepository
import app.usecase.SafeUseCase

class RecommendationUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val recomRepository: RecommendationRepository,
) : SafeUseCase<RecommendationUseCase.Param, Any>() {

    suspend fun getRecommendations(params: Param): Any {
        return recomRepository.fetchRecommendations(params.videoId)
    }

    override val scope: CoroutineDispatcher get() = ioDispatcher

    /**
     * Delegates to getRecommendations, so only params.videoId reaches the repository and callers
     * must cast the untyped Any result.
     */
    override suspend fun execute(params: Param): Any {
        return getRecommendations(params)
    }

    data class Param(
        val videoId: String,
    )
}
