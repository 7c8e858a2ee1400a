/*
 * Supplies a coroutine dispatcher through its getService method.
 */
package app.usecase;

import kotlinx.coroutines.CoroutineDispatcher;

public interface LocalServiceProvider {
    CoroutineDispatcher getService();
}
