package app.di;

import Jb.c_2;
import Jb.d_2;
import app.network.remote.ListRemoteSource;
import com.talbevio.aparat.android.network.service.ListApiService;

public abstract class ListRepositoryProvider implements d_2 {
  /**
   * Forwards the API service unchanged to NetworkModule.Companion.provideListRepository.
   */
  public static ListRemoteSource provideListRepository(ListApiService listApiService) {
    return c_2.c(NetworkModule.Companion.provideListRepository(listApiService));
  }
}
