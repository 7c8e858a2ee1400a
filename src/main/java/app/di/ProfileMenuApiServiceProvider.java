/*
 * Supplies a ProfileMenuApiService that NetworkModule creates from a Retrofit instance; a null
 * result is turned into a NullPointerException here.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.talbevio.aparat.android.network.service.ProfileMenuApiService;
import retrofit2.Retrofit;

public abstract class ProfileMenuApiServiceProvider implements Factory {
  public static ProfileMenuApiService provideProfileMenuApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideProfileMenuApiService(retrofit));
  }
}
