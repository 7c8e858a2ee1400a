/*
 * Supplies the SessionStore from NetworkModule without any inputs, rejecting a null result with
 * NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import session.SessionStore;

public abstract class SessionStoreProvider implements Factory {
  public static SessionStore provideSessionStore() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideSessionStore());
  }
}
