package app.storage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex

/**
 * A [LockCoordinator] for [filePath] that serializes work with an in-process [Mutex]
 * and keeps an int counter that starts at zero.
 */
class LockedFileStore(
    private val filePath: String,
) : LockCoordinator {
    private val mutex = Mutex()
    private val cache = AtomicCounter(0)
    override val dataFlow: Flow<Unit> = flow {
        // Emits nothing.
    }

    override suspend fun <T> runIfLockAcquired(block: suspend (Boolean) -> T): T {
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

    override suspend fun <T> withLock(block: suspend () -> T): T {
        // lock sits outside try, so a wait cancelled before acquiring never reaches the unlock.
        mutex.lock(null)
        return try {
            block()
        } finally {
            mutex.unlock(null)
        }
    }

    override suspend fun loadCached(): Int = cache.get()

    override suspend fun loadAll(): Int = cache.incrementAndGet()
}
