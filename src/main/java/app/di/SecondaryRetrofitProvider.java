package app.di;

import Jb.c_2;
import Jb.d_2;
import session.SessionStore;
import usecase.GetChannelPlaylistsUseCase;
import vd.M_2;

public abstract class SecondaryRetrofitProvider implements d_2 {
  /**
   * Same inputs as provideRetrofit, but built by provideSecondaryRetrofit.
   */
  public static M_2 provideSecondaryRetrofit(GetChannelPlaylistsUseCase appConfig,
      SessionStore sessionStore) {
    return c_2.c(NetworkModule.Companion.provideSecondaryRetrofit(appConfig, sessionStore));
  }
}
