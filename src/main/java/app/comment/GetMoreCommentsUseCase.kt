/*
 * Loads a further batch of comments in one suspending call. execute passes the url from Param to
 * the repository's getMoreComments. scope hands the injected IO dispatcher to the SafeUseCase
 * base.
 */
package app.comment

import app.repository.CommentRepository
import app.usecase.SafeUseCase
import com.talbevio.android.aparat.domain.models.Comment
import dispatchers.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import result.Result

class GetMoreCommentsUseCase @Inject constructor(@IoDispatcher private val ioDispatcher: CoroutineDispatcher,private val commentRepository: CommentRepository):SafeUseCase<GetMoreCommentsUseCase.Param, Comment>() {

    override val scope: CoroutineDispatcher get() = ioDispatcher

    /**
     * The repository's result passes straight through.
     */
    override suspend fun execute(params: Param): Result<Comment> = fetchMoreComments(params)


    private suspend fun fetchMoreComments(params: Param): Result<Comment> = commentRepository.getMoreComments(params.url)

    /**
     * Unlike the first-page use case, this takes a url rather than a video id.
     */
    data class Param(val url: String)

}
