/*
 * Builds the FollowingChannelsRepository from an IO dispatcher, the following-channels remote
 * source and a list mapper through RepositoryModule.INSTANCE.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

import mapper.ListMapper;

import app.data.FollowingChannelsRepository;
import app.network.remote.FollowingChannelsRemoteSource;

public abstract class FollowingChannelsRepositoryProvider implements Factory {
    public static FollowingChannelsRepository provide(CoroutineDispatcher ioDispatcher, FollowingChannelsRemoteSource followingChannelsRemoteSource, ListMapper listMapper) {
        // Its result is the type FollowingChannelsInteractorProvider takes as its first argument;
        // a null from the module throws NullPointerException.
        return (FollowingChannelsRepository) Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideFollowingChannelsRepository(ioDispatcher, followingChannelsRemoteSource, listMapper));
    }
}
