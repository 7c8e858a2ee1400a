/*
 * Builds the RecommendedVideosPagingSource from an IO dispatcher, a recommendation remote source
 * and a list mapper through RepositoryModule.INSTANCE.provideRecommendedVideosPagingSource.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

import mapper.ListMapper;

import app.data.RecommendedVideosPagingSource;
import app.network.remote.RecomRemoteSource;

public abstract class PlaylistProvider implements Factory {
    /**
     * Delegates to RepositoryModule.INSTANCE. A value of another type from Preconditions.checkNotNullFromProvides fails the cast
     * here.
     */
    public static RecommendedVideosPagingSource provide(CoroutineDispatcher ioDispatcher, RecomRemoteSource recomRemoteSource, ListMapper listMapper) {
        // Before the cast, a null result throws NullPointerException; PlaylistItemProvider takes
        // this paging source as its first argument.
        return (RecommendedVideosPagingSource) Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideRecommendedVideosPagingSource(ioDispatcher, recomRemoteSource, listMapper));
    }
}
