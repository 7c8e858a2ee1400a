/*
 * Exposes a video's comments as a flow. buildFlow passes the video id from Param to the
 * repository's getComment and returns that flow unchanged. getService hands the injected IO
 * dispatcher to the ChannelFlowUseCase base.
 */
package app.comment

import app.repository.CommentRepository
import app.usecase.ChannelFlowUseCase
import com.talbevio.android.aparat.domain.models.Comment
import dispatchers.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetCommentsUseCase @Inject constructor(@IoDispatcher private val ioDispatcher: CoroutineDispatcher,private val commentRepository: CommentRepository):ChannelFlowUseCase<GetCommentsUseCase.Param, Result<Comment>>() {

    override fun getService(): CoroutineDispatcher = ioDispatcher

    override fun buildFlow(params: Param): Flow<Result<Comment>> = fetchComments(params)

    private fun fetchComments(params: Param): Flow<Result<Comment>> {
       return commentRepository.getComment(params.videoId)
    }
    data class Param(val videoId:String)

}
