package app.di;

import Jb.c_2;
import Jb.d_2;
import app.network.remote.RecomRemoteSource;
import com.talbevio.aparat.android.network.service.RecomApiService;

public abstract class RecomRepositoryProvider implements d_2 {
  /**
   * Forwards the API service unchanged to NetworkModule.Companion.provideRecomRepository.
   */
  public static RecomRemoteSource provideRecomRepository(RecomApiService config) {
    return c_2.c(NetworkModule.Companion.provideRecomRepository(config));
  }
}
