/*
 * Wraps the profile DAO: inserts a profile, deletes the current one, and exposes the current
 * profile as a Flow that may emit null.
 */
package app.cache.gateway

import app.cache.dao.ProfileDao
import kotlinx.coroutines.flow.Flow
import model.ProfileEntity

class CacheProfileGateway(
    private val cacheProfileDao: ProfileDao,
) {
    suspend fun addProfile(profile: ProfileEntity) {
        cacheProfileDao.insertProfile(profile)
    }

    suspend fun removeProfile() {
        cacheProfileDao.deleteCurrent()
    }

    fun getProfile(): Flow<ProfileEntity?> {
        // The cast is unchecked, so element types are not verified here.
        @Suppress("UNCHECKED_CAST")
        return cacheProfileDao.observeCurrent() as Flow<ProfileEntity?>
    }
}
