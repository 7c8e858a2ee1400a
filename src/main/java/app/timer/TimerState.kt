package app.timer

/** A countdown's seconds left; a finished countdown has none. */
data class TimerState(val remainingSeconds: Int = 0) {
    val isFinished: Boolean
        get() = remainingSeconds == 0

    val formattedTime: String
        get() = remainingSeconds.toLong().formatSeconds()
}

/** These seconds as minutes and seconds, e.g. 75 as 01:15. */
fun Long.formatSeconds(): String = "%02d:%02d".format(this / 60, this % 60)
