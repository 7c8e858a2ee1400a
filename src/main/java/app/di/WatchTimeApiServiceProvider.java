/*
 * Supplies a WatchTimeApiService that NetworkModule creates from a Retrofit instance, throwing
 * NullPointerException if the module returns null.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.talbevio.aparat.android.network.service.WatchTimeApiService;
import retrofit2.Retrofit;

public abstract class WatchTimeApiServiceProvider implements Factory {
  public static WatchTimeApiService provideWatchTimeApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideWatchTimeApiService(retrofit));
  }
}
