/*
 * Supplies a FollowingChannelsRemoteSource built by NetworkModule from a
 * FollowingChannelsApiService, such as the one FollowingChannelsApiServiceProvider returns; a null
 * result throws NullPointerException rather than reaching callers.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.network.remote.FollowingChannelsRemoteSource;
import com.talbevio.aparat.android.network.service.FollowingChannelsApiService;

public abstract class FollowingChannelsRepositoryProvider implements Factory {
  public static FollowingChannelsRemoteSource provideFollowingChannelsRepository(
      FollowingChannelsApiService config) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideFollowingChannelsRepository(config));
  }
}
