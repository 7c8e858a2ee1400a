package app.usecase;

import coroutines.IoDispatcher;

/**
 * Supplies an IoDispatcher. It is distinct from LocalServiceProvider despite the same shape.
 */
public interface RemoteServiceProvider {
    IoDispatcher getService();
}
