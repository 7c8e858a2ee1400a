package app.ui.error

/**
 * A failed load's cause, as a screen's error state holds it.
 */
data class ErrorMessage(val error: Throwable)
