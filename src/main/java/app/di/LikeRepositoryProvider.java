package app.di;

import Jb.c_2;
import Jb.d_2;
import adapter.MoshiExceptionAdapter;
import app.network.remote.LikeRemoteSource;
import com.talbevio.aparat.android.network.service.LikeApiService;

public abstract class LikeRepositoryProvider implements d_2 {
  /**
   * Needs the MoshiExceptionAdapter as well as the API service, both forwarded unchanged.
   */
  public static LikeRemoteSource provideLikeRepository(LikeApiService config,
      MoshiExceptionAdapter moshiExceptionAdapter) {
    return c_2.c(NetworkModule.Companion.provideLikeRepository(config, moshiExceptionAdapter));
  }
}
