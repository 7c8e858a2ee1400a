/*
 * Forwards nested scroll and fling events to the dispatcher taken from the attached parent,
 * returning zero offsets or velocities when there is no parent or dispatcher. By default,
 * scopeProvider reads the scope field each time requireScope runs, so scope must be set before
 * that call.
 */
package app.scroll

import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Velocity

internal class NestedScrollConnector {

    var parent: NestedScrollParent? = null
    var scope: CoroutineScope? = null

    // Supplies the scope handed out by requireScope; defaults to the attached scope
    var scopeProvider: () -> CoroutineScope? = { scope }

    /**
     * Read again from parent on each access, so replacing parent redirects later dispatches.
     */
    val dispatcher get() = parent?.dispatcher()

    suspend fun dispatchPostFling(consumed: Velocity, available: Velocity): Velocity {
        return dispatcher?.dispatchPostFling(consumed, available) ?: Velocity.Zero
    }

    fun dispatchPreScroll(available: Offset, source: ScrollFlags): Offset {
        return dispatcher?.dispatchPreScroll(available, source) ?: Offset.Zero
    }

    suspend fun dispatchPreFling(available: Velocity): Velocity {
        return dispatcher?.dispatchPreFling(available) ?: Velocity.Zero
    }

    fun dispatchPostScroll(
        consumed: Offset,
        available: Offset,
        source: ScrollFlags
    ): Offset {
        return dispatcher?.dispatchPostScroll(consumed, available, source) ?: Offset.Zero
    }

    /**
     * Throws IllegalStateException through error when scopeProvider returns null.
     */
    fun requireScope(): CoroutineScope {
        return scopeProvider()
            ?: error("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
    }
}
