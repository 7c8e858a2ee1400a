package app.di;

import Jb.c_2;
import Jb.d_2;
import app.network.remote.PlaylistsRemoteSource;
import com.talbevio.aparat.android.network.service.PlaylistsApiService;

public abstract class PlaylistsRepositoryProvider implements d_2 {
  /**
   * Forwards the API service unchanged to NetworkModule.Companion.providePlaylistsRepository.
   */
  public static PlaylistsRemoteSource providePlaylistsRepository(PlaylistsApiService config) {
    return c_2.c(NetworkModule.Companion.providePlaylistsRepository(config));
  }
}
