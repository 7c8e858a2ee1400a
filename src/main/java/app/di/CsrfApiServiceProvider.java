/*
 * Supplies a CsrfApiService that NetworkModule creates from a Retrofit instance, rejecting a null
 * result with a NullPointerException before it is returned.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.talbevio.aparat.android.network.service.CsrfApiService;
import retrofit2.Retrofit;

public abstract class CsrfApiServiceProvider implements Factory {
  public static CsrfApiService provideCsrfApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideCsrfApiService(retrofit));
  }
}
