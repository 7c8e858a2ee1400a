/*
 * Looks up recommendations for a video as a SafeUseCase. execute forwards to getRecommendations,
 * which returns the repository's Result unchanged.
 */
package recommend

import app.data.RecomRepository
import com.talbevio.android.aparat.domain.models.ListContainer
import dispatchers.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import result.Result
import app.usecase.SafeUseCase

class RecommendationUseCase @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val recomRepository: RecomRepository,
) : SafeUseCase<RecommendationUseCase.Param, List<ListContainer.DataContainer>>() {

    /**
     * No mapping or error handling happens here, so the Result carries whatever
     * RecomRepository.fetchRecom produced.
     */
    suspend fun getRecommendations(params: Param): Result<List<ListContainer.DataContainer>> {
        return recomRepository.fetchRecom(params.videoId)
    }

    /**
     * Exposes the injected IO dispatcher as this use case's scope.
     */
    override val scope: CoroutineDispatcher get() = ioDispatcher

    /**
     * Delegates to getRecommendations, so only params.videoId reaches the repository.
     */
    override suspend fun execute(params: Param): Result<List<ListContainer.DataContainer>> {
        return getRecommendations(params)
    }

    data class Param(
        val videoId: String,
    )
}
