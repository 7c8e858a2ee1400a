/*
 * Supplies a VideoDetailsApiService that NetworkModule creates from a Retrofit instance; a null
 * return is rejected with NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.talbevio.aparat.android.network.service.VideoDetailsApiService;
import retrofit2.Retrofit;

public abstract class VideoDetailsApiServiceProvider implements Factory {
  public static VideoDetailsApiService provideVideoDetailsApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideVideoDetailsApiService(retrofit));
  }
}
