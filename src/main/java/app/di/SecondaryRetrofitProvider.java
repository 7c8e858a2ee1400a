/*
 * Supplies a second Retrofit from the same kinds of input as RetrofitProvider; because the client
 * arrives as a Lazy, creating it waits for a get() call, and null throws NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.squareup.moshi.Moshi;
import dagger.Lazy;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public abstract class SecondaryRetrofitProvider implements Factory {
  /**
   * Same inputs as provideRetrofit, but built by provideRetrofitAlt.
   */
  public static Retrofit provideSecondaryRetrofit(Lazy<OkHttpClient> client,
      Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideRetrofitAlt(client, moshi));
  }
}
