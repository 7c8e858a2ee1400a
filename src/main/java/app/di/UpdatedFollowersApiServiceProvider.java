/*
 * Supplies an UpdatedFollowersApiService that NetworkModule creates from a Retrofit instance, with
 * Preconditions throwing NullPointerException if the module returns null.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.talbevio.aparat.android.network.service.UpdatedFollowersApiService;
import retrofit2.Retrofit;

public abstract class UpdatedFollowersApiServiceProvider implements Factory {
  public static UpdatedFollowersApiService provideUpdatedFollowersApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideUpdatedFollowersApiService(retrofit));
  }
}
