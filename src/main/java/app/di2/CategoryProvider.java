package app.di2;

import Jb.c_2;
import Jb.d_2;

import kotlinx.coroutines.CoroutineDispatcher;

import mapper.ListMapper;

import app.network.remote.ListRemoteSource;

import paging.ExceptionHandler;

public abstract class CategoryProvider implements d_2 {
    /**
     * Same argument list as the channel handlers, passed to provideCategoryHandler.
     */
    public static ExceptionHandler provide(CoroutineDispatcher ioDispatcher, ListRemoteSource listRemoteSource, ListMapper listMapper) {
        return (ExceptionHandler) c_2.c(RepositoryModule.INSTANCE.provideCategoryHandler(ioDispatcher, listRemoteSource, listMapper));
    }
}
