/*
 * Supplies a PlaylistsApiService that NetworkModule creates from a Retrofit instance, with
 * Preconditions throwing NullPointerException if the module returns null.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.talbevio.aparat.android.network.service.PlaylistsApiService;
import retrofit2.Retrofit;

public abstract class PlaylistsApiServiceProvider implements Factory {
  public static PlaylistsApiService providePlaylistsApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.providePlaylistsApiService(retrofit));
  }
}
