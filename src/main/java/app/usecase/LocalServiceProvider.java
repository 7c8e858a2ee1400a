package app.usecase;

import coroutines.IoDispatcher;

/**
 * A separate interface from RemoteServiceProvider, so the two are requested independently.
 */
public interface LocalServiceProvider {
    IoDispatcher getService();
}
