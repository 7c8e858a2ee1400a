package app.di;

import adapter.MoshiExceptionAdapter;
import Jb.c_2;
import Jb.d_2;
import app.network.remote.ProfileRemoteSource;
import com.talbevio.aparat.android.network.service.ProfileApiService;

public abstract class ProfileRepositoryProvider implements d_2 {
  /**
   * Needs the MoshiExceptionAdapter as well as the API service, both forwarded unchanged, in this
   * order.
   */
  public static ProfileRemoteSource provideProfileRepository(ProfileApiService config,
      MoshiExceptionAdapter moshiExceptionAdapter) {
    return c_2.c(NetworkModule.Companion.provideProfileRepository(config, moshiExceptionAdapter));
  }
}
