/*
 * Turns a "yyyy-MM-dd HH:mm:ss" timestamp string into year/month/day text read from PersianDate
 * and passed through toPersianNumbers. It returns an empty string when parsing or conversion
 * fails.
 */
package app.data.mapper2

import javax.inject.Inject
import calendar.PersianDate

import java.text.SimpleDateFormat
import java.util.Locale

import util.toPersianNumbers

class ReleaseDateFormatter @Inject constructor() {
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    fun formatDate(date: String?): String {
        var rawDate = ""
        try {
            val gDate = PersianDate(dateFormat.parse(date.orEmpty()))
            // year/month/day with two-digit month and day
            val formattedDate =
                "${gDate.year()}/${gDate.month().toString().padStart(2, '0')}/${gDate.day().toString().padStart(2, '0')}"
            rawDate = formattedDate.toPersianNumbers()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A null date becomes "" before parsing, which throws and is caught, so it also gives the
        // empty result.
        return rawDate
    }
}
