/*
 * Supplies a ListApiService that NetworkModule creates from a Retrofit instance; a null return is
 * rejected with a NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.talbevio.aparat.android.network.service.ListApiService;
import retrofit2.Retrofit;

public abstract class ListApiServiceProvider implements Factory {
  public static ListApiService provideListApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideListApiService(retrofit));
  }
}
