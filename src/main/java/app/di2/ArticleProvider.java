package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

import mapper.ListMapper;

import app.network.remote.ListRemoteSource;
import app.network.remote.ProfileRemoteSource;

import paging.ExceptionHandler;

public abstract class ArticleProvider implements Factory {
    /**
     * Builds the profile list handler. The result of Preconditions.checkNotNullFromProvides is cast, so any other type throws
     * ClassCastException.
     */
    public static ExceptionHandler provide(CoroutineDispatcher ioDispatcher, ProfileRemoteSource profileRemoteSource, ListRemoteSource listRemoteSource, ListMapper listMapper) {
        return (ExceptionHandler) Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideProfileListHandler(ioDispatcher, profileRemoteSource, listRemoteSource, listMapper));
    }
}
