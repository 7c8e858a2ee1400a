package app.cache.gateway

import app.cache.entity.Cache
import com.talbevio.aparat.android.cache.db.CacheDatabase

/**
 * Every call fetches the DAO afresh from appDatabase; no DAO reference is kept here.
 */
class CacheDatabaseGateway(
    private val appDatabase: CacheDatabase,
) {
    suspend fun insertAll(cache: List<Cache>) {
        appDatabase.getItemDao().insertAll(cache)
    }

    suspend fun deleteAll() {
        appDatabase.getItemDao().deleteAll()
    }

    suspend fun getAll(): Cache {
        return appDatabase.getItemDao().getAll()
    }
}
