/*
 * Supplies a PlaylistsRemoteSource that NetworkModule builds around a PlaylistsApiService; a null
 * result from the module throws NullPointerException instead of being returned.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.network.remote.PlaylistsRemoteSource;
import com.talbevio.aparat.android.network.service.PlaylistsApiService;

public abstract class PlaylistsRepositoryProvider implements Factory {
  public static PlaylistsRemoteSource providePlaylistsRepository(PlaylistsApiService config) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.providePlaylistsRepository(config));
  }
}
