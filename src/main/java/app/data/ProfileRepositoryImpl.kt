package app.data

import app.cache.gateway.CacheProfileGateway
import app.network.remote.ProfileMenuRemoteSource
import app.network.remote.ProfileRemoteSource
import com.talbevio.android.aparat.domain.models.ChangePhoneNumber
import com.talbevio.android.aparat.domain.models.Profile
import com.talbevio.android.aparat.domain.models.ProfileMenu
import com.talbevio.aparat.android.network.model.NetworkList
import entity.ProfileEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import mapper.Mapper
import repository.ProfileRepository
import result.Failure
import result.Result
import result.Success
import result.unwrap
import statistics.FollowersChartDataMapper
import statistics.IncomeChartDataMapper
import statistics.StatisticsDataMapper
import statistics.ViewsChartDataMapper

class ProfileRepositoryImpl(
    private val profileCacheDataSource: CacheProfileGateway,
    private val profileNetworkDataSource: ProfileRemoteSource,
    private val profileMenuNetworkDataSource: ProfileMenuRemoteSource,
    private val networkProfileDataMapper: Mapper<ProfileNetworkEntity, Profile>,
    private val cacheProfileDataMapper: Mapper<ProfileEntity, Profile>,
    private val networkCacheProfileDataMapper: Mapper<ProfileNetworkEntity, ProfileEntity>,
    private val profileMenuMapper: Mapper<ProfileMenuNetworkEntity, ProfileMenu>,
    private val profileVideosPagingSourceFactory: (String) -> ProfileListPagingSource,
    private val listContainerDataMapper: Mapper<NetworkList, List<VideoContainer>>,
    private val changePhoneNumberDataMapper: Mapper<ChangePhoneNumberNetworkEntity, ChangePhoneNumber>,
    private val getNotificationsDataMapper: Mapper<List<NotificationsResponseNetworkEntity>, NotificationsResponse>,
    private val statisticsDataMapper: StatisticsDataMapper,
    private val viewsChartDataMapper: ViewsChartDataMapper,
    private val followersChartDataMapper: FollowersChartDataMapper,
    private val incomeChartDataMapper: IncomeChartDataMapper,
) : ProfileRepository {
    override fun observeProfile(): Flow<Profile> {
        // Falls back to an empty profile when nothing is cached
        return profileCacheDataSource.observeProfiles().map { profile ->
            profile?.let(cacheProfileDataMapper::map) ?: Profile.empty()
        }
    }

    override suspend fun fetchAndCacheProfile(username: String): Result<Unit> {
        return when (val result = profileNetworkDataSource.fetchProfile(username)) {
            is Success -> {
                // The cached copy is flagged as fetched from the server; on failure nothing is
                // written and the existing cache is left untouched.
                profileCacheDataSource.saveProfile(networkCacheProfileDataMapper.map(result.data).copy(isProfileFetchedFromServer = true))
                Success(Unit)
            }

            is Failure -> Failure(result.error)
        }
    }

    /**
     * Always reports success, after which observeProfile emits Profile.empty() because the cache
     * is empty.
     */
    override suspend fun clearProfileCache(): Result<Unit> {
        profileCacheDataSource.clearProfiles()
        return Success(Unit)
    }

    /**
     * Unlike fetchAndCacheProfile, this maps the network entity straight to Profile and never
     * reads or writes the cache.
     */
    override suspend fun getProfile(username: String): Result<Profile> {
        return when (val result = profileNetworkDataSource.fetchProfile(username)) {
            is Success -> Success(networkProfileDataMapper.map(result.data))
            is Failure -> Failure(result.error)
        }
    }

    /**
     * Fetch, unwrap and mapping errors are caught upstream and emitted as a failure value, so
     * collectors get one result instead of an exception.
     */
    override fun observeProfileMenu(username: String): Flow<kotlin.Result<List<VideoContainer>>> {
        return flow {
            val data = listContainerDataMapper.map(
                profileNetworkDataSource.fetchProfileVideos(username).unwrap
            )

            emit(kotlin.Result.success(data))
        }.catch {
            emit(kotlin.Result.failure(it))
        }
    }
}
