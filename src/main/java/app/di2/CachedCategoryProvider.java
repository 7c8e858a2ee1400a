/*
 * Builds the CachedCategoryRepository from a category remote source, the cache database gateway
 * and a list mapper through RepositoryModule.INSTANCE.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import mapper.ListMapper;

import app.cache.gateway.CacheDatabaseGateway;
import app.category.data.CachedCategoryRepository;
import app.network.remote.CategoryRemoteSource;

public abstract class CachedCategoryProvider implements Factory {
    public static CachedCategoryRepository provide(CategoryRemoteSource categoryRemoteSource, CacheDatabaseGateway cacheDatabaseGateway, ListMapper listMapper) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null;
        // otherwise the value is cast and returned.
        return (CachedCategoryRepository) Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCachedCategoryRepository(categoryRemoteSource, cacheDatabaseGateway, listMapper));
    }
}
