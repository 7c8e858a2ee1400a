package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import session.SessionStore;
import usecase.GetChannelPlaylistsUseCase;
import retrofit2.Retrofit;

public abstract class RetrofitProvider implements Factory {
  /**
   * Both arguments go unchanged to NetworkModule.Companion.provideRetrofit, in the same order.
   */
  public static Retrofit provideRetrofit(GetChannelPlaylistsUseCase appConfig,
      SessionStore sessionStore) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideRetrofit(appConfig, sessionStore));
  }
}
