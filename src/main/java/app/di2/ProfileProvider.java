/*
 * Supplies a PlaylistVideosRepository that RepositoryModule.INSTANCE builds from a video-details
 * remote source and a mapper.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import mapper.Mapper;

import app.network.remote.VideoDetailsRemoteSource;

import repository.PlaylistVideosRepository;

public abstract class ProfileProvider implements Factory {
    public static PlaylistVideosRepository provide(VideoDetailsRemoteSource videoDetailsRemoteSource, Mapper mapper) {
        // A null module result throws NullPointerException instead of being returned.
        return (PlaylistVideosRepository) Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePlaylistVideosRepository(videoDetailsRemoteSource, mapper));
    }
}
