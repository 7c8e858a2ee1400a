package app.di;

import Jb.c_2;
import Jb.d_2;
import com.talbevio.aparat.android.network.service.VideoDetailsApiService;
import vd.M_2;

public abstract class VideoDetailsApiServiceProvider implements d_2 {
  /**
   * Static, so the abstract class never needs an instance.
   */
  public static VideoDetailsApiService provideVideoDetailsApiService(M_2 retrofit) {
    return c_2.c(NetworkModule.Companion.provideVideoDetailsApiService(retrofit));
  }
}
