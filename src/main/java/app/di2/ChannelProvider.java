/*
 * Produces a ChannelRepository built by RepositoryModule.INSTANCE from a like remote source and a
 * mapper.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import mapper.Mapper;

import app.network.remote.LikeRemoteSource;

import repository.ChannelRepository;

public abstract class ChannelProvider implements Factory {
    public static ChannelRepository provide(LikeRemoteSource likeRemoteSource, Mapper mapper) {
        // A null module result throws NullPointerException here.
        return (ChannelRepository) Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideChannelRepository(likeRemoteSource, mapper));
    }
}
