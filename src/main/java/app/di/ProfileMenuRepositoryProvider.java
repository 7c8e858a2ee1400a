/*
 * Supplies a ProfileMenuRemoteSource that NetworkModule builds from a ProfileMenuApiService, such
 * as the one ProfileMenuApiServiceProvider returns, throwing NullPointerException on a null
 * result.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.network.remote.ProfileMenuRemoteSource;
import com.talbevio.aparat.android.network.service.ProfileMenuApiService;

public abstract class ProfileMenuRepositoryProvider implements Factory {
  public static ProfileMenuRemoteSource provideProfileMenuRepository(ProfileMenuApiService config) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideProfileMenuRepository(config));
  }
}
