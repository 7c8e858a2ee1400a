package app.usecase;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Supplies the IO dispatcher. It is distinct from LocalServiceProvider despite the same shape.
 */
public interface RemoteServiceProvider {
    CoroutineDispatcher getService();
}
