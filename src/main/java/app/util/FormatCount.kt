package app.util

import java.text.NumberFormat

/**
 * A count with the locale's digit grouping, e.g. 12500 as "12,500".
 */
fun formatCount(count: Long): String = NumberFormat.getIntegerInstance().format(count)
