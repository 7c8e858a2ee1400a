/*
 * Supplies a ProfileRemoteSource that NetworkModule builds from a ProfileApiService and the
 * MoshiExceptionAdapter from app.network.error, the same two kinds of input LikeRepositoryProvider
 * takes; a null result throws NullPointerException.
 */
package app.di;

import app.network.error.MoshiExceptionAdapter;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.network.remote.ProfileRemoteSource;
import com.talbevio.aparat.android.network.service.ProfileApiService;

public abstract class ProfileRepositoryProvider implements Factory {
  public static ProfileRemoteSource provideProfileRepository(ProfileApiService config,
      MoshiExceptionAdapter moshiExceptionAdapter) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideProfileRepository(config, moshiExceptionAdapter));
  }
}
