package app.di2;

import Jb.c_2;
import Jb.d_2;

import kotlinx.coroutines.CoroutineDispatcher;

import mapper.ListMapper;

import app.network.remote.FollowingChannelsRemoteSource;
import app.network.remote.FollowingVideosRemoteSource;

import paging.FollowingFeedSource;

public abstract class FollowingVideosProvider implements d_2 {
    /**
     * Returns the FollowingFeedSource type that FeedRepositoryProvider takes. Both remote sources
     * pass to provideFollowingFeedSource in this order.
     */
    public static FollowingFeedSource provide(CoroutineDispatcher ioDispatcher, FollowingVideosRemoteSource followingVideosRemoteSource, FollowingChannelsRemoteSource followingChannelsRemoteSource, ListMapper listMapper) {
        return (FollowingFeedSource) c_2.c(RepositoryModule.INSTANCE.provideFollowingFeedSource(ioDispatcher, followingVideosRemoteSource, followingChannelsRemoteSource, listMapper));
    }
}
