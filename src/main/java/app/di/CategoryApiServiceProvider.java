/*
 * Static provider for CategoryApiService: NetworkModule creates it from the given Retrofit, and a
 * null result raises a NullPointerException at once.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.talbevio.aparat.android.network.service.CategoryApiService;
import retrofit2.Retrofit;

public abstract class CategoryApiServiceProvider implements Factory {
  public static CategoryApiService provideCategoryApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideCategoryApiService(retrofit));
  }
}
