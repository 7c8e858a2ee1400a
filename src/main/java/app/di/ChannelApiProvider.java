/*
 * Supplies a ChannelApi that NetworkModule builds from a Retrofit instance, with a null return
 * turned into a NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.talbevio.aparat.android.network.features.channel.ChannelApi;
import retrofit2.Retrofit;

public abstract class ChannelApiProvider implements Factory {
  public static ChannelApi provideChannelApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideChannelApi(retrofit));
  }
}
