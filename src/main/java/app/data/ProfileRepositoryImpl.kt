/*
 * Serves profile data from two places: a cache that is observed as a flow, and a remote source
 * that is fetched on demand. fetchAndCacheProfile writes a network profile into the cache marked
 * as the current user, and observeProfile maps that row to domain form. clearProfileCache deletes
 * the row, so observers fall back to the empty profile. getProfile and observeProfileMenu read
 * from the network only and never touch the cache.
 */
package app.data

import app.cache.gateway.CacheProfileGateway
import app.network.remote.ProfileRemoteSource
import com.talbevio.android.aparat.domain.models.ListContainer
import com.talbevio.android.aparat.domain.models.Profile
import com.talbevio.aparat.android.network.model.NetworkList
import com.talbevio.aparat.android.network.model.NetworkProfileContainer
import javax.inject.Inject
import model.ProfileEntity
import network.orThrow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.profile.mapper.EntityMapper
import mapper.Mapper
import repository.ProfileRepository
import result.Failure
import result.Result
import result.Success

class ProfileRepositoryImpl @Inject constructor(
    private val profileCacheDataSource: CacheProfileGateway,
    private val profileNetworkDataSource: ProfileRemoteSource,
    private val networkProfileDataMapper: EntityMapper<NetworkProfileContainer, Profile>,
    private val cacheProfileDataMapper: EntityMapper<ProfileEntity, Profile>,
    private val networkCacheProfileDataMapper: EntityMapper<NetworkProfileContainer, ProfileEntity>,
    private val listContainerDataMapper: Mapper<NetworkList, ListContainer>,
) : ProfileRepository {
    override fun observeProfile(): Flow<Profile> {
        // Falls back to an empty profile when nothing is cached
        return profileCacheDataSource.getProfile().map { profile ->
            profile?.let(cacheProfileDataMapper::toDomain) ?: Profile.EMPTY
        }
    }

    override suspend fun fetchAndCacheProfile(username: String): Result<Unit> {
        // A network failure is passed on with its error, and the cache is left unchanged.
        return when (val result = profileNetworkDataSource.fetchProfile(username)) {
            is Success -> {
                // The mapped entity is copied with isCurrentUser set to true before it is stored,
                // so the cached row is flagged as the current user's profile.
                profileCacheDataSource.addProfile(networkCacheProfileDataMapper.toDomain(result.data).copy(isCurrentUser = true))
                Success(Unit)
            }

            is Failure -> Failure(result.error)
        }
    }

    /**
     * Always reports success, after which observeProfile emits Profile.EMPTY because the cache
     * is empty.
     */
    override suspend fun clearProfileCache(): Result<Unit> {
        profileCacheDataSource.removeProfile()
        return Success(Unit)
    }

    /**
     * Unlike fetchAndCacheProfile, this maps the network result straight to domain form and stores
     * nothing.
     */
    override suspend fun getProfile(username: String): Result<Profile> {
        return when (val result = profileNetworkDataSource.fetchProfile(username)) {
            is Success -> Success(networkProfileDataMapper.toDomain(result.data))
            is Failure -> Failure(result.error)
        }
    }

    override fun observeProfileMenu(username: String): Flow<kotlin.Result<ListContainer>> {
        // Cold flow: each collector triggers a fresh fetch and receives one value.
        return flow {
            val data = listContainerDataMapper.map(
                profileNetworkDataSource.fetchProfileVideos(username).orThrow()
            )

            emit(kotlin.Result.success(data))
        }.catch {
            emit(kotlin.Result.failure(it))
        }
    }
}
