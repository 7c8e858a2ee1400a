package app.comment

import app.repository.CommentRepository
import app.usecase.ChannelFlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetCommentsUseCase(override val ioDispatcher: CoroutineDispatcher,private val commentRepository: CommentRepository):ChannelFlowUseCase<GetCommentsUseCase.Param, CommentResults>() {

    /**
     * The repository flow is returned unchanged; no mapping or filtering happens here.
     */
    override fun buildFlow(params: Param): Flow<CommentResults> = fetchComments(params)

    private fun fetchComments(params: Param): Flow<CommentResults> {
       return commentRepository.getComments(params.videoId)
    }
    data class Param(val videoId:String)

}
