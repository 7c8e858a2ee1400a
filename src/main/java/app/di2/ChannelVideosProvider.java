package app.di2;

import Jb.c_2;
import Jb.d_2;

import kotlinx.coroutines.CoroutineDispatcher;

import mapper.ListMapper;

import app.network.remote.ListRemoteSource;

import paging.ExceptionHandler;

public abstract class ChannelVideosProvider implements d_2 {
    /**
     * Same arguments as ChannelPlaylistsProvider, but the call goes to
     * provideChannelVideosHandler.
     */
    public static ExceptionHandler provide(CoroutineDispatcher ioDispatcher, ListRemoteSource listRemoteSource, ListMapper listMapper) {
        return (ExceptionHandler) c_2.c(RepositoryModule.INSTANCE.provideChannelVideosHandler(ioDispatcher, listRemoteSource, listMapper));
    }
}
