/*
 * Creates the channel videos ExceptionHandler from an IO dispatcher, a list remote source and a
 * list mapper via RepositoryModule.INSTANCE.provideChannelVideosHandler.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

import mapper.ListMapper;

import app.network.remote.ListRemoteSource;

import paging.ExceptionHandler;

public abstract class ChannelVideosProvider implements Factory {
    public static ExceptionHandler provide(CoroutineDispatcher ioDispatcher, ListRemoteSource listRemoteSource, ListMapper listMapper) {
        // checkNotNullFromProvides turns a null module result into NullPointerException; any
        // non-null value is cast to ExceptionHandler.
        return (ExceptionHandler) Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideChannelVideosHandler(ioDispatcher, listRemoteSource, listMapper));
    }
}
