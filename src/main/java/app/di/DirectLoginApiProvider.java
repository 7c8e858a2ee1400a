/*
 * Supplies a DirectLoginApi that NetworkModule builds from a Retrofit instance, turning a null
 * return into an immediate NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.talbevio.aparat.android.network.features.directlogin.DirectLoginApi;
import retrofit2.Retrofit;

public abstract class DirectLoginApiProvider implements Factory {
  public static DirectLoginApi provideDirectLoginApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideDirectLoginApi(retrofit));
  }
}
