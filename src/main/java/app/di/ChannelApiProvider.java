package app.di;

import Jb.c_2;
import Jb.d_2;
import com.talbevio.aparat.android.network.features.channel.ChannelApi;
import vd.M_2;

public abstract class ChannelApiProvider implements d_2 {
  /**
   * Static, so the abstract class never needs an instance.
   */
  public static ChannelApi provideChannelApi(M_2 retrofit) {
    return c_2.c(NetworkModule.Companion.provideChannelApi(retrofit));
  }
}
