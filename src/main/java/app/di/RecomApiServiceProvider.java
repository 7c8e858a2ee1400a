/*
 * Supplies a RecomApiService that NetworkModule creates from a Retrofit instance, with a null
 * return raising NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.talbevio.aparat.android.network.service.RecomApiService;
import retrofit2.Retrofit;

public abstract class RecomApiServiceProvider implements Factory {
  public static RecomApiService provideRecomApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideRecomApiService(retrofit));
  }
}
