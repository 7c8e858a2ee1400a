package app.cache.gateway

import com.talbevio.aparat.android.cache.db.CacheDatabase
import java.util.Date
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import model.CategoryEntity

/**
 * Every call fetches the DAO afresh from appDatabase; no DAO reference is kept here.
 */
class CacheDatabaseGateway(
    private val appDatabase: CacheDatabase,
) {
    suspend fun insertAll(cache: List<CategoryEntity>) {
        suspendCoroutineUninterceptedOrReturn<Unit> { appDatabase.getItemDao().insertAll(cache, it) }
    }

    suspend fun deleteAll() {
        suspendCoroutineUninterceptedOrReturn<Unit> { appDatabase.getItemDao().deleteAll(it) }
    }

    suspend fun getAll(): Date? {
        return suspendCoroutineUninterceptedOrReturn { appDatabase.getItemDao().getLastUpdate(it) }
    }
}
