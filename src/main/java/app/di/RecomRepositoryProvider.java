/*
 * Supplies a RecomRemoteSource that NetworkModule builds around a RecomApiService, throwing
 * NullPointerException if the module returns null instead.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.network.remote.RecomRemoteSource;
import com.talbevio.aparat.android.network.service.RecomApiService;

public abstract class RecomRepositoryProvider implements Factory {
  public static RecomRemoteSource provideRecomRepository(RecomApiService config) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideRecomRepository(config));
  }
}
