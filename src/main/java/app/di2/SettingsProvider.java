package app.di2;

import Jb.c_2;
import Jb.d_2;

import mapper.PlaylistsListMapper;

import app.network.remote.PlaylistsRemoteSource;

import repository.PlaylistsRepository;

public abstract class SettingsProvider implements d_2 {
    /**
     * Uses PlaylistsListMapper rather than a general Mapper. The result is cast to
     * PlaylistsRepository.
     */
    public static PlaylistsRepository provide(PlaylistsRemoteSource playlistsRemoteSource, PlaylistsListMapper playlistsListMapper) {
        return (PlaylistsRepository) c_2.c(RepositoryModule.INSTANCE.providePlaylistsRepository(playlistsRemoteSource, playlistsListMapper));
    }
}
