/*
 * Supplies the adapter.MoshiExceptionAdapter that NetworkModule.provideSessionState derives from a
 * SessionStore, throwing NullPointerException if it returns null.
 */
package app.di;

import adapter.MoshiExceptionAdapter;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import session.SessionStore;

public abstract class SessionStateProvider implements Factory {
  public static MoshiExceptionAdapter provideSessionState(SessionStore sessionStore) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideSessionState(sessionStore));
  }
}
