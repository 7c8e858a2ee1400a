package app.di;

import Jb.c_2;
import Jb.d_2;
import session.SessionStore;

public abstract class SessionStoreProvider implements d_2 {
  /**
   * Takes no inputs. Everything comes from NetworkModule.Companion.provideSessionStore.
   */
  public static SessionStore provideSessionStore() {
    return c_2.c(NetworkModule.Companion.provideSessionStore());
  }
}
