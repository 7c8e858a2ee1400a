/*
 * Supplies the IO dispatcher to the flow use case base through getService and builds its flow in
 * createFlow.
 */
package app.channel.follow

import androidx.paging.PagingData
import com.talbevio.android.aparat.domain.models.ListContainerModel
import dispatchers.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import domain.FollowingVideosPager
import app.usecase.SuspendingFlowUseCase

class FollowingVideosUseCase @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val followingVideosRepository: FollowingVideosPager,
) : SuspendingFlowUseCase<FollowingVideosUseCase.Params, PagingData<ListContainerModel>>() {

    override fun getService(): CoroutineDispatcher = ioDispatcher

    /**
     * params is ignored, so the flow comes entirely from the pager's pages property.
     */
    override fun createFlow(params: Params): Flow<PagingData<ListContainerModel>> {
        return followingVideosRepository.pages
    }

    class Params
}
