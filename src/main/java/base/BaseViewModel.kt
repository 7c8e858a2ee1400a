package base

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import kotlin.reflect.KProperty1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * A view model that holds one state, starting at initialState, and replaces it through setState.
 */
abstract class BaseViewModel<S>(initialState: S) : ViewModel() {
    private val mutableState = MutableStateFlow(initialState)
    val state: StateFlow<S> = mutableState.asStateFlow()

    val currentState: S
        get() = mutableState.value

    protected fun setState(reducer: S.() -> S) {
        mutableState.update(reducer)
    }

    /** Applies [reducer] in a coroutine of this scope. */
    protected fun CoroutineScope.launchSetState(reducer: S.() -> S) = launch { setState(reducer) }

    /** Folds each value of this flow into the state; suspends until the flow completes. */
    protected suspend fun <X> Flow<X>.collectAndSetState(reducer: S.(X) -> S) = collect { setState { reducer(it) } }

    /** One property of the state, passed on each time it changes. */
    fun <X> select(property: KProperty1<S, X>): LiveData<X> = state.map(property::get).distinctUntilChanged().asLiveData()
}
