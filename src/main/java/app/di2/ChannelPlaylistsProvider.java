/*
 * Creates the channel playlists ExceptionHandler by passing an IO dispatcher, a list remote source
 * and a list mapper to RepositoryModule.INSTANCE.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

import mapper.ListMapper;

import app.network.remote.ListRemoteSource;

import paging.ExceptionHandler;

public abstract class ChannelPlaylistsProvider implements Factory {
    public static ExceptionHandler provide(CoroutineDispatcher ioDispatcher, ListRemoteSource listRemoteSource, ListMapper listMapper) {
        // A null from the module throws NullPointerException instead of being returned.
        return (ExceptionHandler) Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideChannelPlaylistsHandler(ioDispatcher, listRemoteSource, listMapper));
    }
}
