package app.data

import app.network.remote.CommentRemoteSource
import result.Failure
import result.Result
import result.Success
import common.extractBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import mapper.Mapper
import usecase.GetCsrfUseCase

class CommentRepository(
    private val commentDataSource: CommentRemoteSource,
    private val commentDataMapper: Mapper<CommentContainerDataResponse, CommentContainerData>,
    private val getCsrfUseCase: GetCsrfUseCase,
) : repository.CommentRepository {
    /**
     * The name kotlin.Result is written in full here because the imported result.Result would
     * otherwise shadow it.
     */
    override fun getComment(videoId: String): Flow<kotlin.Result<CommentContainerData>> = flow {
        val response = commentDataSource.fetchComment(videoId)
        emit(
            kotlin.Result.success(
                commentDataMapper.map(
                    response.extractBody(),
                ),
            ),
        )
    }.catch { throwable ->
        emit(
            kotlin.Result.failure(
                throwable,
            ),
        )
    }

    /**
     * Unlike getComment, this returns result.Result and does not catch exceptions. A Failure is
     * rebuilt with the same exception.
     */
    override suspend fun getMoreComments(nextPageValue: String): Result<CommentContainerData> {
        return when (val commentResponse = commentDataSource.fetchMoreComments(nextPageValue)) {
            is Success -> Success(
                commentDataMapper.map(
                    commentResponse.data,
                ),
            )

            is Failure -> Failure(commentResponse.error)
        }
    }
}
