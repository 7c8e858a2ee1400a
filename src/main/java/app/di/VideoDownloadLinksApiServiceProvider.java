/*
 * Supplies a VideoDownloadLinksApiService that NetworkModule creates from a Retrofit instance;
 * Preconditions checks the result, so a null from the module throws NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.talbevio.aparat.android.network.service.VideoDownloadLinksApiService;
import retrofit2.Retrofit;

public abstract class VideoDownloadLinksApiServiceProvider implements Factory {
  public static VideoDownloadLinksApiService provideVideoDownloadLinksApiService(
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideVideoDownloadLinksApiService(retrofit));
  }
}
