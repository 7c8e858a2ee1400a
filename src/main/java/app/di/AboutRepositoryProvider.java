/*
 * Hands out the AboutRemoteSource that NetworkModule builds on top of an AboutApiService, throwing
 * NullPointerException instead of ever returning null.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.network.remote.AboutRemoteSource;
import com.talbevio.aparat.android.network.service.AboutApiService;

public abstract class AboutRepositoryProvider implements Factory {
  public static AboutRemoteSource provideAboutRepository(AboutApiService config) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideAboutRepository(config));
  }
}
