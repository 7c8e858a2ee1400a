package app.di2;

import Jb.c_2;
import Jb.d_2;

import kotlinx.coroutines.CoroutineDispatcher;

import mapper.ListMapper;

import app.network.remote.ListRemoteSource;
import app.network.remote.ProfileRemoteSource;

import paging.ExceptionHandler;

public abstract class ArticleProvider implements d_2 {
    /**
     * Builds the profile list handler. The result of c_2.c is cast, so any other type throws
     * ClassCastException.
     */
    public static ExceptionHandler provide(CoroutineDispatcher ioDispatcher, ProfileRemoteSource profileRemoteSource, ListRemoteSource listRemoteSource, ListMapper listMapper) {
        return (ExceptionHandler) c_2.c(RepositoryModule.INSTANCE.provideProfileListHandler(ioDispatcher, profileRemoteSource, listRemoteSource, listMapper));
    }
}
