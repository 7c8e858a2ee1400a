package app.di2;

import Jb.c_2;
import Jb.d_2;

import kotlinx.coroutines.CoroutineDispatcher;

import mapper.ListMapper;

import app.data.FollowingChannelsRepository;
import app.network.remote.FollowingChannelsRemoteSource;

public abstract class FollowingChannelsRepositoryProvider implements d_2 {
    /**
     * Returns the type that FollowingChannelsInteractorProvider takes as its first argument. The
     * result is cast to FollowingChannelsRepository.
     */
    public static FollowingChannelsRepository provide(CoroutineDispatcher ioDispatcher, FollowingChannelsRemoteSource followingChannelsRemoteSource, ListMapper listMapper) {
        return (FollowingChannelsRepository) c_2.c(RepositoryModule.INSTANCE.provideFollowingChannelsRepository(ioDispatcher, followingChannelsRemoteSource, listMapper));
    }
}
