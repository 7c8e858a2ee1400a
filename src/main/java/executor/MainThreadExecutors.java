/*
 * Returns the shared MainThreadExecutor.INSTANCE rather than creating a new executor.
 */
package executor;

import java.util.concurrent.Executor;

public abstract class MainThreadExecutors {
    public static Executor mainExecutor() {
        return MainThreadExecutor.INSTANCE;
    }
}
