package app.di2;

import Jb.c_2;
import Jb.d_2;

import mapper.Mapper;

import app.data.FollowingChannelsRepository;
import app.network.remote.FollowingChannelsRemoteSource;

import repository.FollowingChannelsInteractor;

public abstract class FollowingChannelsInteractorProvider implements d_2 {
    /**
     * mapper and mapper2 have one type, so swapping them compiles silently. Keep the order that
     * provideFollowingChannelsInteractor expects.
     */
    public static FollowingChannelsInteractor provide(FollowingChannelsRepository followingChannelsRepository, FollowingChannelsRemoteSource followingChannelsRemoteSource, Mapper mapper, Mapper mapper2) {
        return (FollowingChannelsInteractor) c_2.c(RepositoryModule.INSTANCE.provideFollowingChannelsInteractor(followingChannelsRepository, followingChannelsRemoteSource, mapper, mapper2));
    }
}
