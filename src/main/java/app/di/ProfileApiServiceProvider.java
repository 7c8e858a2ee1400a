/*
 * Supplies a ProfileApiService that NetworkModule creates from a Retrofit instance, throwing
 * NullPointerException if the module returns null.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.talbevio.aparat.android.network.service.ProfileApiService;
import retrofit2.Retrofit;

public abstract class ProfileApiServiceProvider implements Factory {
  public static ProfileApiService provideProfileApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideProfileApiService(retrofit));
  }
}
