/*
 * Supplies a FollowingVideosApiService that NetworkModule creates from a Retrofit instance, with
 * Preconditions turning a null return into a NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.talbevio.aparat.android.network.service.FollowingVideosApiService;
import retrofit2.Retrofit;

public abstract class FollowingVideosApiServiceProvider implements Factory {
  public static FollowingVideosApiService provideFollowingVideosApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideFollowingVideosApiService(retrofit));
  }
}
