/*
 * Assembles the CategoryRepository from the category API service, fetch worker, cached category
 * repository, cache database gateway and a mapper, all passed straight to
 * RepositoryModule.INSTANCE.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import mapper.Mapper;

import app.cache.gateway.CacheDatabaseGateway;
import app.category.data.CachedCategoryRepository;
import app.category.data.CategoryFetchWorker;

import com.talbevio.aparat.android.network.service.CategoryApiService;

import repository.CategoryRepository;

public abstract class CategoryRepositoryProvider implements Factory {
    public static CategoryRepository provide(CategoryApiService categoryApiService, CategoryFetchWorker categoryFetchWorker, CachedCategoryRepository cachedCategoryRepository, CacheDatabaseGateway cacheDatabaseGateway, Mapper mapper) {
        // Arguments go through in the declared order; a null module result raises
        // NullPointerException before the cast.
        return (CategoryRepository) Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCategoryRepository(categoryApiService, categoryFetchWorker, cachedCategoryRepository, cacheDatabaseGateway, mapper));
    }
}
