/*
 * Wraps a CacheDao; the class body declares no methods.
 */
package app.cache.gateway

import app.cache.dao.CacheDao

class SearchHistoryGateway(
    private val searchHistoryDao: CacheDao,
)
