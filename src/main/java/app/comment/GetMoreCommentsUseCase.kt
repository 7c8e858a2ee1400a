package app.comment

import app.repository.CommentRepository
import app.usecase.SafeUseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetMoreCommentsUseCase(override val ioDispatcher: CoroutineDispatcher,private val commentRepository: CommentRepository):SafeUseCase<GetMoreCommentsUseCase.Param, CommentResults?>() {

    /**
     * A null from the repository passes straight through as the result, so callers must handle
     * null.
     */
    override suspend fun execute(params: Param):CommentResults? = fetchMoreComments(params)


    private suspend fun fetchMoreComments(params: Param):CommentResults? = commentRepository.getMoreComments(params.url)

    data class Param(val url: String)

}
