/*
 * Builds the FollowingChannelsInteractor from the following-channels repository, its remote source
 * and two mappers through RepositoryModule.INSTANCE.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import mapper.Mapper;

import app.data.FollowingChannelsRepository;
import app.network.remote.FollowingChannelsRemoteSource;

import repository.FollowingChannelsInteractor;

public abstract class FollowingChannelsInteractorProvider implements Factory {
    public static FollowingChannelsInteractor provide(FollowingChannelsRepository followingChannelsRepository, FollowingChannelsRemoteSource followingChannelsRemoteSource, Mapper mapper, Mapper mapper2) {
        // mapper and mapper2 share one type, so passing them swapped still compiles; a null module
        // result throws NullPointerException.
        return (FollowingChannelsInteractor) Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideFollowingChannelsInteractor(followingChannelsRepository, followingChannelsRemoteSource, mapper, mapper2));
    }
}
