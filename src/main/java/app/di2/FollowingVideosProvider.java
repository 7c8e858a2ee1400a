/*
 * Builds the FollowingFeedSource from an IO dispatcher, the following-videos and
 * following-channels remote sources and a list mapper via RepositoryModule.INSTANCE.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

import mapper.ListMapper;

import app.network.remote.FollowingChannelsRemoteSource;
import app.network.remote.FollowingVideosRemoteSource;

import paging.FollowingFeedSource;

public abstract class FollowingVideosProvider implements Factory {
    public static FollowingFeedSource provide(CoroutineDispatcher ioDispatcher, FollowingVideosRemoteSource followingVideosRemoteSource, FollowingChannelsRemoteSource followingChannelsRemoteSource, ListMapper listMapper) {
        // The result is the type FeedRepositoryProvider takes to build the FeedRepository; a null
        // module result throws NullPointerException.
        return (FollowingFeedSource) Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideFollowingFeedSource(ioDispatcher, followingVideosRemoteSource, followingChannelsRemoteSource, listMapper));
    }
}
