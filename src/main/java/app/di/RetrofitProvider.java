package app.di;

import Jb.c_2;
import Jb.d_2;
import session.SessionStore;
import usecase.GetChannelPlaylistsUseCase;
import vd.M_2;

public abstract class RetrofitProvider implements d_2 {
  /**
   * Both arguments go unchanged to NetworkModule.Companion.provideRetrofit, in the same order.
   */
  public static M_2 provideRetrofit(GetChannelPlaylistsUseCase appConfig,
      SessionStore sessionStore) {
    return c_2.c(NetworkModule.Companion.provideRetrofit(appConfig, sessionStore));
  }
}
