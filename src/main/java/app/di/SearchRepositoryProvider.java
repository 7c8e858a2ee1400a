/*
 * Supplies a SearchRemoteSource that NetworkModule builds around a SearchApiService, throwing
 * NullPointerException if the module returns null.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.network.remote.SearchRemoteSource;
import com.talbevio.aparat.android.network.service.SearchApiService;

public abstract class SearchRepositoryProvider implements Factory {
  public static SearchRemoteSource provideSearchRepository(SearchApiService config) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideSearchRepository(config));
  }
}
