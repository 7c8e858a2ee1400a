/*
 * Likes content at a given URL and reports the outcome as a cold flow of Kotlin Result values,
 * converting the network layer's Success or Failure into Result.success or Result.failure.
 */
package app.data

import app.repository.LikeRepository
import javax.inject.Inject
import result.Failure
import result.Success
import mapper.Mapper
import app.network.remote.LikeRemoteSource
import com.talbevio.android.aparat.domain.models.Like
import com.talbevio.aparat.android.network.model.NetworkLike
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class LikeRepositoryImpl @Inject constructor(
    private val likeNetworkDataSource: LikeRemoteSource,
    private val likeDataMapper: Mapper<NetworkLike, Like>
) : LikeRepository {
    /**
     * Each collection calls fetchLike again and emits exactly one Result.
     */
    override fun like(likeUrl: String): Flow<Result<Like>> =
        flow {
            when (val likeApiResult = likeNetworkDataSource.fetchLike(likeUrl)) {
                is Success -> emit(Result.success(likeDataMapper.map(likeApiResult.data)))
                is Failure -> emit(Result.failure(likeApiResult.error))
            }
        }.catch { error -> emit(Result.failure(error)) }

}
