package app.di2;

import Jb.c_2;
import Jb.d_2;

import mapper.ListMapper;

import app.data.RecommendedVideosPagingSource;
import app.network.remote.RecomRemoteSource;

import repository.PlaylistItemRepository;

public abstract class PlaylistItemProvider implements d_2 {
    /**
     * Needs a RecommendedVideosPagingSource, the type PlaylistProvider returns. The result is cast
     * to PlaylistItemRepository.
     */
    public static PlaylistItemRepository provide(RecommendedVideosPagingSource recommendedVideosPagingSource, RecomRemoteSource recomRemoteSource, ListMapper listMapper) {
        return (PlaylistItemRepository) c_2.c(RepositoryModule.INSTANCE.providePlaylistItemRepository(recommendedVideosPagingSource, recomRemoteSource, listMapper));
    }
}
