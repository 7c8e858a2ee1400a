package app.di;

import Jb.c_2;
import Jb.d_2;
import app.network.remote.VideoDetailsRemoteSource;
import com.talbevio.aparat.android.network.service.VideoDetailsApiService;

public abstract class VideoDetailsRepositoryProvider implements d_2 {
  /**
   * Forwards the API service unchanged to NetworkModule.Companion.provideVideoDetailsRepository.
   */
  public static VideoDetailsRemoteSource provideVideoDetailsRepository(
      VideoDetailsApiService config) {
    return c_2.c(NetworkModule.Companion.provideVideoDetailsRepository(config));
  }
}
