package repository

import com.talbevio.android.aparat.domain.models.ListContainer
import com.talbevio.android.aparat.domain.models.Profile
import kotlinx.coroutines.flow.Flow
import result.Result

/**
 * Profiles from the server, and the signed-in user's own profile kept in the cache.
 */
interface ProfileRepository {
    fun observeProfile(): Flow<Profile>

    suspend fun fetchAndCacheProfile(username: String): Result<Unit>

    suspend fun clearProfileCache(): Result<Unit>

    suspend fun getProfile(username: String): Result<Profile>

    fun observeProfileMenu(username: String): Flow<kotlin.Result<ListContainer>>
}
