/*
 * Supplies an AboutApiService built by NetworkModule from a Retrofit instance, failing with a
 * NullPointerException if that module returns null.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.talbevio.aparat.android.network.service.AboutApiService;
import retrofit2.Retrofit;

public abstract class AboutApiServiceProvider implements Factory {
  public static AboutApiService provideAboutApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideAboutApiService(retrofit));
  }
}
