/*
 * Supplies a VideoDetailsRemoteSource that NetworkModule builds from a VideoDetailsApiService,
 * such as the one VideoDetailsApiServiceProvider returns, throwing NullPointerException on null.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.network.remote.VideoDetailsRemoteSource;
import com.talbevio.aparat.android.network.service.VideoDetailsApiService;

public abstract class VideoDetailsRepositoryProvider implements Factory {
  public static VideoDetailsRemoteSource provideVideoDetailsRepository(
      VideoDetailsApiService config) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideVideoDetailsRepository(config));
  }
}
