/*
 * Turns a slug into a paged stream of ListVideo items through ListPagingSource.getListBySlug,
 * using the suspending flow base class. getService returns the injected IO dispatcher.
 */
package app.list

import androidx.paging.PagingData
import app.repository.ListPagingSource
import com.talbevio.android.aparat.domain.models.ListVideo
import dispatchers.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class SlugUseCase @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val listRepository: ListPagingSource
) : app.usecase.SuspendingFlowUseCase<SlugUseCase.SlugParams, PagingData<ListVideo>>() {

    override fun getService(): CoroutineDispatcher = ioDispatcher

    override fun createFlow(params: SlugParams): Flow<PagingData<ListVideo>> {
        return listRepository.getListBySlug(params.slug)
    }

    /**
     * Only the slug reaches the repository; no paging config is passed, and toString prints the
     * name Param.
     */
    data class SlugParams(val slug: String) {
        override fun toString(): String {
            return "Param(slug=$slug)"
        }
    }

}
