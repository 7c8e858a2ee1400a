/*
 * Supplies a Retrofit, the input type of the api service providers here, built by NetworkModule
 * from a Lazy OkHttpClient and a Moshi; null throws NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.squareup.moshi.Moshi;
import dagger.Lazy;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public abstract class RetrofitProvider implements Factory {
  public static Retrofit provideRetrofit(Lazy<OkHttpClient> client,
      Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideRetrofit(client, moshi));
  }
}
