package app.storage

import androidx.datastore.core.InterProcessCoordinator
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex

/**
 * An [InterProcessCoordinator] for [filePath] that serializes work with an in-process [Mutex]
 * and keeps an int counter that starts at zero.
 */
class LockedFileStore(
    private val filePath: String,
) : InterProcessCoordinator {
    private val mutex = Mutex()
    private val cache = AtomicInteger(0)
    override val updateNotifications: Flow<Unit> = flow {
        // Emits nothing.
    }

    override suspend fun <T> tryLock(block: suspend (Boolean) -> T): T {
        // tryLock does not wait; block runs either way and is told whether it holds the lock.
        val locked = mutex.tryLock(null)
        return try {
            block(locked)
        } finally {
            // Unlock only when acquired, because unlocking a Mutex that is not locked throws.
            if (locked) {
                mutex.unlock(null)
            }
        }
    }

    override suspend fun <T> lock(block: suspend () -> T): T {
        // lock sits outside try, so a wait cancelled before acquiring never reaches the unlock.
        mutex.lock(null)
        return try {
            block()
        } finally {
            mutex.unlock(null)
        }
    }

    override suspend fun getVersion(): Int = cache.get()

    override suspend fun incrementAndGetVersion(): Int = cache.incrementAndGet()
}
