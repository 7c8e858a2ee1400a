package app.util.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.timer.TimerState

public fun timerStateOf(value: Int): TimerState {
  return TimerState(value)
}

public fun nowMillis(): Long {
  return System.currentTimeMillis()
}

/**
 * action runs at once, then waits period after each finished call, so each cycle takes period plus
 * action's own runtime.
 */
public fun CoroutineScope.launchRepeatingWhile(period: Long, action: suspend () -> Boolean):
    Job {
  return launch {
    // Repeats action every period until it returns false or the scope is no longer active
    while (isActive) {
      if (!action()) return@launch
      delay(period)
    }
  }
}
