/*
 * Supplies a FollowingVideosRemoteSource that NetworkModule builds around a
 * FollowingVideosApiService, the type FollowingVideosApiServiceProvider returns; a null result
 * throws NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.network.remote.FollowingVideosRemoteSource;
import com.talbevio.aparat.android.network.service.FollowingVideosApiService;

public abstract class FollowingVideosRepositoryProvider implements Factory {
  public static FollowingVideosRemoteSource provideFollowingVideosRepository(
      FollowingVideosApiService config) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideFollowingVideosRepository(config));
  }
}
