package app.di;

import Jb.c_2;
import Jb.d_2;
import app.network.remote.SearchRemoteSource;
import com.talbevio.aparat.android.network.service.SearchApiService;

public abstract class SearchRepositoryProvider implements d_2 {
  /**
   * Forwards the API service unchanged to NetworkModule.Companion.provideSearchRepository.
   */
  public static SearchRemoteSource provideSearchRepository(SearchApiService config) {
    return c_2.c(NetworkModule.Companion.provideSearchRepository(config));
  }
}
