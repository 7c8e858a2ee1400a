package app.di;

import Jb.c_2;
import Jb.d_2;
import app.network.remote.ProfileMenuRemoteSource;
import com.talbevio.aparat.android.network.service.ProfileMenuApiService;

public abstract class ProfileMenuRepositoryProvider implements d_2 {
  /**
   * Forwards the API service unchanged to NetworkModule.Companion.provideProfileMenuRepository.
   */
  public static ProfileMenuRemoteSource provideProfileMenuRepository(ProfileMenuApiService config) {
    return c_2.c(NetworkModule.Companion.provideProfileMenuRepository(config));
  }
}
