package app.di;

import Jb.c_2;
import Jb.d_2;
import data.AppConfig;

public abstract class ConfigProvider implements d_2 {
  /**
   * Takes no inputs. Everything comes from NetworkModule.Companion.provideConfig.
   */
  public static AppConfig provideConfig() {
    return c_2.c(NetworkModule.Companion.provideConfig());
  }
}
