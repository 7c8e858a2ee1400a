/*
 * Acts as a Paging remote mediator that keeps a local category cache filled from the network. Each
 * load first checks how old the cache is. Only when the cache is expired does it fetch categories,
 * map them to entities and replace the stored rows. Every outcome reports the end of pagination,
 * so the whole list counts as one load. Any thrown failure becomes a mediator error.
 */
package app.category.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import app.cache.gateway.CacheDatabaseGateway
import mapper.ListMapper
import app.network.remote.CategoryRemoteSource
import com.talbevio.aparat.android.network.model.NetworkCategory
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import model.CategoryEntity
import network.orThrow

@OptIn(ExperimentalPagingApi::class)
@Singleton
class CachedCategoryRepository @Inject constructor(
    private val categoryDataSource: CategoryRemoteSource,
    private val categoryCacheDataSource: CacheDatabaseGateway,
    private val categoryMapper: ListMapper<NetworkCategory.CategoryData, CategoryEntity>
 ) : RemoteMediator<Int, CategoryEntity>() {

    companion object {
        private const val hour = 1L
    }

    // The cache counts as expired when it was never written or is at least an hour old
    private suspend fun isCacheExpired(): Boolean {
        val lastUpdateDate = categoryCacheDataSource.getAll() ?: return true
        // Milliseconds since the last write. For example, a write 90 minutes ago gives 5,400,000
        // ms, which truncates to 1 hour and so counts as expired, while 59 minutes truncates to 0.
        val elapsed = Calendar.getInstance().time.time - lastUpdateDate.time
        return TimeUnit.MILLISECONDS.toHours(elapsed) >= hour
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, CategoryEntity>
    ): MediatorResult {
        return try {
            if (isCacheExpired()) {
                val networkCategory = categoryDataSource.fetchCategory().orThrow()
                    .categoryData
                // A null list keeps the old cached rows instead of wiping them.
                if (networkCategory != null) {
                    // Clearing before inserting stops categories that the server dropped from
                    // staying in the cache.
                    categoryCacheDataSource.deleteAll()
                    categoryCacheDataSource.insertAll(
                        categoryMapper.map(networkCategory)
                    )
                }
            }
            // This is reached when the cache is fresh as well as after a refresh, and it always
            // ends pagination for every load type.
            MediatorResult.Success(true)
        } catch (e: Exception) {
            MediatorResult.Error(e)
        }
    }
}
