/*
 * Holds one state value in a MutableStateFlow and funnels every change through setState, where a
 * Mutex serializes reducers so each one sees the result of the previous one. Subclasses feed
 * changes by collecting a flow or by launching a reducer in a scope. Readers get the whole state,
 * or one property as a deduplicated Flow or LiveData.
 */
package app.statestore

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import kotlin.reflect.KProperty1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

abstract class StateStore<T>(initialState: T) : ViewModel() {

    private val state = MutableStateFlow(initialState)
    private val mutex = Mutex()

    val currentValue: T get() = state.value

    val stateFlow: StateFlow<T> get() = state

    protected suspend fun <X> collectAndUpdate(
        flow: Flow<X>,
        reducer: (T, X) -> T
    ) {
        // Suspends until the given flow completes, and applies each emission as its own locked
        // update.
        flow.collect { value ->
            setState {
                reducer(this, value)
            }
        }
    }

    protected fun CoroutineScope.reduceIn(reducer: (T) -> T) {
        launch {
            setState(reducer)
        }
    }

    fun <X> asFlow(
        prop1: KProperty1<T, X>
    ): Flow<X> {
        // Emits only when the chosen property changes, so an update that touches other fields
        // gives no new emission.
        return state.map { prop1.get(it) }.distinctUntilChanged()
    }

    fun <X> observeAsLiveData(
        prop1: KProperty1<T, X>
    ): LiveData<X> {
        return asFlow(prop1).asLiveData()
    }

    suspend fun setState(reducer: T.() -> T) {
        // The lock makes the read and the write one step; without it, two reducers could read the
        // same value and one result would be lost.
        mutex.withLock {
            state.value = reducer(state.value)
        }
    }

}
