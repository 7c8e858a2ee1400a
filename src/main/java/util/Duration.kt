package util

/**
 * A length in seconds as the cards show it: "m:ss", or "h:mm:ss" from one hour on.
 */
fun Long.formatDuration(): String {
    val hours = this / 3600
    val minutes = this % 3600 / 60
    val seconds = this % 60
    return if (hours > 0) "%d:%02d:%02d".format(hours, minutes, seconds) else "%d:%02d".format(minutes, seconds)
}
