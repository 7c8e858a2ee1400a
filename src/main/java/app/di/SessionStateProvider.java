package app.di;

import adapter.MoshiExceptionAdapter;
import Jb.c_2;
import Jb.d_2;
import session.SessionStore;

public abstract class SessionStateProvider implements d_2 {
  /**
   * Returns a MoshiExceptionAdapter built from the given SessionStore.
   */
  public static MoshiExceptionAdapter provideSessionState(SessionStore sessionStore) {
    return c_2.c(NetworkModule.Companion.provideSessionState(sessionStore));
  }
}
