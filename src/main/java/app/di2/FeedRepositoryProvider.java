/*
 * Obtains a FeedRepository from RepositoryModule.INSTANCE, given the following-feed source.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import paging.FollowingFeedSource;

import repository.FeedRepository;

public abstract class FeedRepositoryProvider implements Factory {
    public static FeedRepository provide(FollowingFeedSource followingFeedSource) {
        // A null result throws NullPointerException before the cast.
        return (FeedRepository) Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideFeedRepository(followingFeedSource));
    }
}
