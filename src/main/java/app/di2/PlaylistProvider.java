package app.di2;

import Jb.c_2;
import Jb.d_2;

import kotlinx.coroutines.CoroutineDispatcher;

import mapper.ListMapper;

import app.data.RecommendedVideosPagingSource;
import app.network.remote.RecomRemoteSource;

public abstract class PlaylistProvider implements d_2 {
    /**
     * Delegates to RepositoryModule.INSTANCE. A value of another type from c_2.c fails the cast
     * here.
     */
    public static RecommendedVideosPagingSource provide(CoroutineDispatcher ioDispatcher, RecomRemoteSource recomRemoteSource, ListMapper listMapper) {
        return (RecommendedVideosPagingSource) c_2.c(RepositoryModule.INSTANCE.provideRecommendedVideosPagingSource(ioDispatcher, recomRemoteSource, listMapper));
    }
}
