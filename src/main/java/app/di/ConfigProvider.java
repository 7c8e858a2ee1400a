/*
 * Supplies the AppConfig from NetworkModule, which takes no inputs; a null result throws
 * NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import data.AppConfig;

public abstract class ConfigProvider implements Factory {
  public static AppConfig provideConfig() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideConfig());
  }
}
