package app.di;

import Jb.c_2;
import Jb.d_2;
import app.network.remote.AboutRemoteSource;
import com.talbevio.aparat.android.network.service.AboutApiService;

public abstract class AboutRepositoryProvider implements d_2 {
  /**
   * Forwards the API service unchanged to NetworkModule.Companion.provideAboutRepository.
   */
  public static AboutRemoteSource provideAboutRepository(AboutApiService config) {
    return c_2.c(NetworkModule.Companion.provideAboutRepository(config));
  }
}
