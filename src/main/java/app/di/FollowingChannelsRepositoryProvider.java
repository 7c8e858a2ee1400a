package app.di;

import Jb.c_2;
import Jb.d_2;
import app.network.remote.FollowingChannelsRemoteSource;
import com.talbevio.aparat.android.network.service.FollowingChannelsApiService;

public abstract class FollowingChannelsRepositoryProvider implements d_2 {
  /**
   * Forwards the API service unchanged to
   * NetworkModule.Companion.provideFollowingChannelsRepository.
   */
  public static FollowingChannelsRemoteSource provideFollowingChannelsRepository(
      FollowingChannelsApiService config) {
    return c_2.c(NetworkModule.Companion.provideFollowingChannelsRepository(config));
  }
}
