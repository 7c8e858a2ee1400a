/*
 * Supplies a SearchApiService that NetworkModule creates from a Retrofit instance; a null result
 * throws NullPointerException at this point.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.talbevio.aparat.android.network.service.SearchApiService;
import retrofit2.Retrofit;

public abstract class SearchApiServiceProvider implements Factory {
  public static SearchApiService provideSearchApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideSearchApiService(retrofit));
  }
}
