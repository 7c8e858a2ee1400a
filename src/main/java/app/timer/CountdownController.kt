package app.timer

import app.util.coroutines.launchRepeatingWhile
import app.util.coroutines.timerStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Counts down once a second in the given scope; a new start replaces the running one. */
class CountdownController {
    private val mutableState = MutableStateFlow(TimerState())
    val state: StateFlow<TimerState> = mutableState.asStateFlow()

    private var job: Job? = null

    fun start(seconds: Int, scope: CoroutineScope) {
        job?.cancel()
        var remaining = seconds
        job = scope.launchRepeatingWhile(1000) {
            mutableState.value = timerStateOf(remaining)
            remaining-- > 0
        }
    }
}
