package app.data

import app.network.remote.CommentRemoteSource
import com.talbevio.android.aparat.domain.models.Comment
import com.talbevio.aparat.android.network.model.NetworkComment
import result.Failure
import result.Result
import result.Success
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import mapper.Mapper
import network.orThrow

class CommentRepository @Inject constructor(
    private val commentDataSource: CommentRemoteSource,
    private val commentDataMapper: Mapper<NetworkComment, Comment>,
) : app.repository.CommentRepository {
    /**
     * The name kotlin.Result is written in full here because the imported result.Result would
     * otherwise shadow it.
     */
    override fun getComment(videoId: String): Flow<kotlin.Result<Comment>> = flow {
        val response = commentDataSource.fetchComment(videoId)
        emit(
            kotlin.Result.success(
                commentDataMapper.map(
                    response.orThrow(),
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
    override suspend fun getMoreComments(nextPageValue: String): Result<Comment> {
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
