package app.repository

import com.talbevio.android.aparat.domain.models.Like
import kotlinx.coroutines.flow.Flow

/** Likes or unlikes through a like link; the answer carries the new state and the next link. */
interface LikeRepository {
    fun like(likeUrl: String): Flow<Result<Like>>
}
