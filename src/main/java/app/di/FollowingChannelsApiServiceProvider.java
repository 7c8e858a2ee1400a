/*
 * Supplies the FollowingChannelsApiService that NetworkModule creates from a Retrofit instance;
 * Preconditions throws NullPointerException if the module returns null instead of a service.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.talbevio.aparat.android.network.service.FollowingChannelsApiService;
import retrofit2.Retrofit;

public abstract class FollowingChannelsApiServiceProvider implements Factory {
  public static FollowingChannelsApiService provideFollowingChannelsApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideFollowingChannelsApiService(retrofit));
  }
}
