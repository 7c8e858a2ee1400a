package app.di2;

import Jb.c_2;
import Jb.d_2;

import mapper.ListMapper;

import app.cache.gateway.CacheDatabaseGateway;
import app.category.data.CachedCategoryRepository;
import app.network.remote.CategoryRemoteSource;

public abstract class CachedCategoryProvider implements d_2 {
    /**
     * Passes the remote source and the cache gateway through. The result is cast to
     * CachedCategoryRepository.
     */
    public static CachedCategoryRepository provide(CategoryRemoteSource categoryRemoteSource, CacheDatabaseGateway cacheDatabaseGateway, ListMapper listMapper) {
        return (CachedCategoryRepository) c_2.c(RepositoryModule.INSTANCE.provideCachedCategoryRepository(categoryRemoteSource, cacheDatabaseGateway, listMapper));
    }
}
