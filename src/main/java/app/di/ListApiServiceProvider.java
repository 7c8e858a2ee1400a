package app.di;

import Jb.c_2;
import Jb.d_2;
import com.talbevio.aparat.android.network.service.ListApiService;
import vd.M_2;

public abstract class ListApiServiceProvider implements d_2 {
  /**
   * Static, so the abstract class never needs an instance.
   */
  public static ListApiService provideListApiService(M_2 retrofit) {
    return c_2.c(NetworkModule.Companion.provideListApiService(retrofit));
  }
}
