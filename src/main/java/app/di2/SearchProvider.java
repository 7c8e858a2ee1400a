/*
 * Supplies the SearchRepository, built by RepositoryModule.INSTANCE from a watch-time remote
 * source alone.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.network.remote.WatchTimeRemoteSource;

import repository.SearchRepository;

public abstract class SearchProvider implements Factory {
    public static SearchRepository provide(WatchTimeRemoteSource watchTimeRemoteSource) {
        // A null module result throws NullPointerException.
        return (SearchRepository) Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideSearchRepository(watchTimeRemoteSource));
    }
}
