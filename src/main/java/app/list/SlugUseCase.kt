package app.list

import app.repository.ListPagingSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class SlugUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val listRepository: ListPagingSource
) : app.usecase.SuspendingFlowUseCase<SlugUseCase.SlugParams, Any?>() {

    override fun dispatcher(): CoroutineDispatcher = ioDispatcher

    /**
     * The slug is passed to the repository unchanged.
     */
    override fun createFlow(params: SlugParams): Flow<Any?> {
        return listRepository.getListBySlug(params.slug)
    }

    data class SlugParams(val slug: String) {
        /**
         * This prints under the name "Param" rather than SlugParams, the same format
         * ListMoreLinkParams uses.
         */
        override fun toString(): String {
            return "Param(slug=$slug)"
        }
    }

}
