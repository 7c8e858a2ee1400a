/*
 * Formats and parses dates as "yyyy-MM-dd HH:mm:ss" text in the US locale. One formatter instance
 * is shared by both methods.
 */
package app.date

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateFormatter {
    private val pattern = "yyyy-MM-dd HH:mm:ss"
    private val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

    fun format(value: Date): String {
        return formatter.format(value)
    }

    fun parse(value: String): Date {
        // If parsing throws or yields null, the result falls back to the current time.
        return try {
            formatter.parse(value)
        } catch (e: Exception) {
            e.printStackTrace()
            Date()
        } ?: Date()
    }
}
