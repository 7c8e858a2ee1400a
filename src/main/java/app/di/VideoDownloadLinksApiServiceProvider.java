package app.di;

import Jb.c_2;
import Jb.d_2;
import com.talbevio.aparat.android.network.service.VideoDownloadLinksApiService;
import vd.M_2;

public abstract class VideoDownloadLinksApiServiceProvider implements d_2 {
  /**
   * Static, so the abstract class never needs an instance.
   */
  public static VideoDownloadLinksApiService provideVideoDownloadLinksApiService(
      M_2 retrofit) {
    return c_2.c(NetworkModule.Companion.provideVideoDownloadLinksApiService(retrofit));
  }
}
