package app.di2;

import Jb.c_2;
import Jb.d_2;

import kotlinx.coroutines.CoroutineDispatcher;

import mapper.ListMapper;

import app.network.remote.ListRemoteSource;

import paging.ExceptionHandler;

public abstract class ChannelPlaylistsProvider implements d_2 {
    /**
     * Same arguments as ChannelVideosProvider. Only the module method,
     * provideChannelPlaylistsHandler, differs.
     */
    public static ExceptionHandler provide(CoroutineDispatcher ioDispatcher, ListRemoteSource listRemoteSource, ListMapper listMapper) {
        return (ExceptionHandler) c_2.c(RepositoryModule.INSTANCE.provideChannelPlaylistsHandler(ioDispatcher, listRemoteSource, listMapper));
    }
}
