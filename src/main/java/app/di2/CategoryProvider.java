/*
 * Builds the category ExceptionHandler from an IO dispatcher, a list remote source and a list
 * mapper by delegating to RepositoryModule.INSTANCE.provideCategoryHandler.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

import mapper.ListMapper;

import app.network.remote.ListRemoteSource;

import paging.ExceptionHandler;

public abstract class CategoryProvider implements Factory {
    public static ExceptionHandler provide(CoroutineDispatcher ioDispatcher, ListRemoteSource listRemoteSource, ListMapper listMapper) {
        // A null from the module stops here with NullPointerException.
        return (ExceptionHandler) Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCategoryHandler(ioDispatcher, listRemoteSource, listMapper));
    }
}
