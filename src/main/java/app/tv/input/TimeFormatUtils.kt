/*
 * Formatting helpers for durations and digits. formatMillis and formatTimeUnit both render a
 * duration as mm:ss, or as HH:mm:ss once it reaches a full hour. toPersianDigits swaps each ASCII
 * digit for its Persian form and keeps every other character.
 */
package app.tv.input

import java.util.concurrent.TimeUnit
import kotlin.math.pow

// Pads a number to two digits
private fun padTwoDigits(value: Long): String {
    // Example: 7 becomes "07" and 42 stays "42", while hours above 99 keep all their digits.
    return if (value < 10) value.toString().padStart(2, '0') else value.toString()
}

fun formatMillis(millis: Long): String {
    // milliseconds to seconds
    val totalSeconds = millis / 1000
    // 60^2 is 3600 seconds per hour, and hours are not wrapped, so 90000000 ms gives 25 hours.
    val hours = totalSeconds / 60.0.pow(2.0).toLong()
    // Example: 3725000 ms is 3725 s, which gives hours 1, minutes 62 % 60 = 2 and seconds 5, so
    // the result is "01:02:05".
    val minutes = (totalSeconds / 60) % 60
    val seconds = totalSeconds % 60

    // Pad values to two digits
    val hoursString = padTwoDigits(hours)
    val minutesString = padTwoDigits(minutes)
    val secondsString = padTwoDigits(seconds)

    // Format the output based on hour value
    return if (hours > 0) {
        "$hoursString:$minutesString:$secondsString" // HH:mm:ss
    } else {
        "$minutesString:$secondsString" // mm:ss
    }
}

fun CharSequence.toPersianDigits(): String {
    val output = StringBuilder(length)

    for (i in indices) {
        when (val c = this[i]) {
            '0' -> output.append('۰')
            '1' -> output.append('۱')
            '2' -> output.append('۲')
            '3' -> output.append('۳')
            '4' -> output.append('۴')
            '5' -> output.append('۵')
            '6' -> output.append('۶')
            '7' -> output.append('۷')
            '8' -> output.append('۸')
            '9' -> output.append('۹')
            else -> output.append(c)
        }
    }

    return output.toString()
}

fun Long.formatTimeUnit(
    timeUnit: TimeUnit = TimeUnit.SECONDS,
): String {
    // Any unit is first truncated to whole seconds; for example, 1500 in MILLISECONDS becomes 1
    // second and formats as "00:01".
    val durationSeconds = timeUnit.toSeconds(this)
    val hours = TimeUnit.SECONDS.toHours(durationSeconds)
    val minutes = TimeUnit.SECONDS.toMinutes(durationSeconds) - TimeUnit.HOURS.toMinutes(hours)
    // Seconds are what is left after removing whole hours and minutes: for 3725 s that is 3725 -
    // 3600 - 120 = 5.
    val seconds = durationSeconds - TimeUnit.HOURS.toSeconds(hours) - TimeUnit.MINUTES.toSeconds(minutes)
    return if (hours == 0L) {
        String.format("%02d:%02d", minutes, seconds)
    } else {
        String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }
}
