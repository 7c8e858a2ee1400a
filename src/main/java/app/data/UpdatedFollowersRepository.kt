/*
 * Keeps the latest follower update per user in memory as a singleton; updateFollowers merges each
 * update into an immutable map in a state flow, keyed by user id.
 */
package app.data

import com.talbevio.android.aparat.domain.models.UpdatedFollowers
import com.talbevio.aparat.android.network.service.UpdatedFollowersApiService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import com.talbevio.aparat.android.network.model.NetworkUpdatedFollowers
import javax.inject.Inject
import javax.inject.Singleton
import dispatchers.IoDispatcher
import mapper.Mapper

@Singleton
class UpdatedFollowersRepository @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val updatedFollowersApiService: UpdatedFollowersApiService,
    private val mapper: Mapper<NetworkUpdatedFollowers, List<UpdatedFollowers>>
) {

    private val scopeJob = SupervisorJob()
    private val coroutineScope = CoroutineScope(ioDispatcher + scopeJob)

    /**
     * Starts empty; each userId key holds only that user's newest update.
     */
    private val followersState = MutableStateFlow(mapOf<Long, UpdatedFollowers>())
    private val followersFlow = followersState.asStateFlow()

    fun updateFollowers(updatedFollowers: UpdatedFollowers): UpdatedFollowersRepository {
        // Entries without an id are ignored.
        if (updatedFollowers.userId == 0L) return this

        // update retries atomically under concurrent calls, and adding a pair with an existing key
        // replaces it, so two updates for user 5 leave one entry, the second.
        followersState.update { it + Pair(updatedFollowers.userId, updatedFollowers) }

        return this
    }
}
