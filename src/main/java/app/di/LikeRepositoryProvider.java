/*
 * Supplies a LikeRemoteSource that NetworkModule builds from a LikeApiService together with the
 * MoshiExceptionAdapter from app.network.error; like ProfileRepositoryProvider it takes two
 * inputs, and null throws NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.network.error.MoshiExceptionAdapter;
import app.network.remote.LikeRemoteSource;
import com.talbevio.aparat.android.network.service.LikeApiService;

public abstract class LikeRepositoryProvider implements Factory {
  public static LikeRemoteSource provideLikeRepository(LikeApiService config,
      MoshiExceptionAdapter moshiExceptionAdapter) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideLikeRepository(config, moshiExceptionAdapter));
  }
}
