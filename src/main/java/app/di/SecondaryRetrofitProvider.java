package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import session.SessionStore;
import usecase.GetChannelPlaylistsUseCase;
import retrofit2.Retrofit;

public abstract class SecondaryRetrofitProvider implements Factory {
  /**
   * Same inputs as provideRetrofit, but built by provideSecondaryRetrofit.
   */
  public static Retrofit provideSecondaryRetrofit(GetChannelPlaylistsUseCase appConfig,
      SessionStore sessionStore) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideSecondaryRetrofit(appConfig, sessionStore));
  }
}
