/*
 * Supplies a LikeApiService that NetworkModule creates from a Retrofit instance, throwing
 * NullPointerException if the module gives back null.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.talbevio.aparat.android.network.service.LikeApiService;
import retrofit2.Retrofit;

public abstract class LikeApiServiceProvider implements Factory {
  public static LikeApiService provideLikeApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideLikeApiService(retrofit));
  }
}
