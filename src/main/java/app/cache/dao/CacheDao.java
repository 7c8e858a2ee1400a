package app.cache.dao;

/**
 * The search history's DAO in the cache database.
 */
public interface CacheDao {
}
