package app.di2;

import Jb.c_2;
import Jb.d_2;

import mapper.Mapper;

import app.network.remote.LikeRemoteSource;

import repository.ChannelRepository;

public abstract class ChannelProvider implements d_2 {
    /**
     * The channel repository is built from the like remote source only.
     */
    public static ChannelRepository provide(LikeRemoteSource likeRemoteSource, Mapper mapper) {
        return (ChannelRepository) c_2.c(RepositoryModule.INSTANCE.provideChannelRepository(likeRemoteSource, mapper));
    }
}
