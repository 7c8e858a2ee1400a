package app.di2;

import Jb.c_2;
import Jb.d_2;

import paging.FollowingFeedSource;

import repository.FeedRepository;

public abstract class FeedRepositoryProvider implements d_2 {
    /**
     * Takes the FollowingFeedSource type that FollowingVideosProvider returns.
     */
    public static FeedRepository provide(FollowingFeedSource followingFeedSource) {
        return (FeedRepository) c_2.c(RepositoryModule.INSTANCE.provideFeedRepository(followingFeedSource));
    }
}
