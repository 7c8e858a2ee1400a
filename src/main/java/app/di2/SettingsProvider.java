/*
 * Supplies the PlaylistsRepository from a playlists remote source and a playlists list mapper via
 * RepositoryModule.INSTANCE.providePlaylistsRepository.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import mapper.PlaylistsListMapper;

import app.network.remote.PlaylistsRemoteSource;

import repository.PlaylistsRepository;

public abstract class SettingsProvider implements Factory {
    public static PlaylistsRepository provide(PlaylistsRemoteSource playlistsRemoteSource, PlaylistsListMapper playlistsListMapper) {
        // checkNotNullFromProvides throws NullPointerException on null; otherwise the value is
        // cast.
        return (PlaylistsRepository) Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePlaylistsRepository(playlistsRemoteSource, playlistsListMapper));
    }
}
