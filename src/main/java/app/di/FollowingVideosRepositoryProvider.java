package app.di;

import Jb.c_2;
import Jb.d_2;
import app.network.remote.FollowingVideosRemoteSource;
import com.talbevio.aparat.android.network.service.FollowingVideosApiService;

public abstract class FollowingVideosRepositoryProvider implements d_2 {
  /**
   * Forwards the API service unchanged to
   * NetworkModule.Companion.provideFollowingVideosRepository.
   */
  public static FollowingVideosRemoteSource provideFollowingVideosRepository(
      FollowingVideosApiService config) {
    return c_2.c(NetworkModule.Companion.provideFollowingVideosRepository(config));
  }
}
