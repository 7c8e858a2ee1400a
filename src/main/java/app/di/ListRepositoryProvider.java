/*
 * Supplies a ListRemoteSource that NetworkModule builds from a ListApiService, for example the one
 * from ListApiServiceProvider, throwing NullPointerException on null.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.network.remote.ListRemoteSource;
import com.talbevio.aparat.android.network.service.ListApiService;

public abstract class ListRepositoryProvider implements Factory {
  public static ListRemoteSource provideListRepository(ListApiService listApiService) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideListRepository(listApiService));
  }
}
