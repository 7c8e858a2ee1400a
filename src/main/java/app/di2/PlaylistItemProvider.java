/*
 * Builds the PlaylistItemRepository from a recommended-videos paging source, a recommendation
 * remote source and a list mapper through RepositoryModule.INSTANCE.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import mapper.ListMapper;

import app.data.RecommendedVideosPagingSource;
import app.network.remote.RecomRemoteSource;

import repository.PlaylistItemRepository;

public abstract class PlaylistItemProvider implements Factory {
    public static PlaylistItemRepository provide(RecommendedVideosPagingSource recommendedVideosPagingSource, RecomRemoteSource recomRemoteSource, ListMapper listMapper) {
        // The paging source is the type PlaylistProvider returns; a null module result throws
        // NullPointerException.
        return (PlaylistItemRepository) Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePlaylistItemRepository(recommendedVideosPagingSource, recomRemoteSource, listMapper));
    }
}
