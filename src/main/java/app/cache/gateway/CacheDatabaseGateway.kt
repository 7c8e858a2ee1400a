/*
 * Passes category cache inserts, clears and the last-update lookup straight through to the
 * database's item DAO, fetched anew on each call.
 */
package app.cache.gateway

import com.talbevio.aparat.android.cache.db.CacheDatabase
import java.util.Date
import model.CategoryEntity

class CacheDatabaseGateway(
    private val appDatabase: CacheDatabase,
) {
    suspend fun insertAll(cache: List<CategoryEntity>) {
        appDatabase.getItemDao().insertAll(cache)
    }

    suspend fun deleteAll() {
        appDatabase.getItemDao().deleteAll()
    }

    suspend fun getAll(): Date? {
        // Despite the name getAll, only the last-update date is returned, or null.
        return appDatabase.getItemDao().getLastUpdate() as Date?
    }
}
