package event

import androidx.lifecycle.Observer

/**
 * A value for the screen to act on once: only the first read gets it.
 */
class Event<out T>(private val content: T) {
    private var handled = false

    fun getContentIfNotHandled(): T? {
        if (handled) return null
        handled = true
        return content
    }
}

typealias ObjectEvent = Event<Any>

fun <T> eventOf(content: T): Event<T> = Event(content)

/**
 * Passes each event's content on once, and skips the empty (null) events states start with.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T?>> {
    override fun onChanged(value: Event<T?>) {
        value.getContentIfNotHandled()?.let(onEventUnhandledContent)
    }
}
