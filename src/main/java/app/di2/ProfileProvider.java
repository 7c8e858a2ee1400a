package app.di2;

import Jb.c_2;
import Jb.d_2;

import mapper.Mapper;

import app.network.remote.VideoDetailsRemoteSource;

import repository.PlaylistVideosRepository;

public abstract class ProfileProvider implements d_2 {
    /**
     * Returns a PlaylistVideosRepository built from the video details remote source.
     */
    public static PlaylistVideosRepository provide(VideoDetailsRemoteSource videoDetailsRemoteSource, Mapper mapper) {
        return (PlaylistVideosRepository) c_2.c(RepositoryModule.INSTANCE.providePlaylistVideosRepository(videoDetailsRemoteSource, mapper));
    }
}
