package util

/**
 * Writes each Western digit as the Persian digit of the same value, e.g. "1402/05" as "۱۴۰۲/۰۵".
 */
fun String.toPersianNumbers(): String = map { if (it in '0'..'9') '۰' + (it - '0') else it }.joinToString("")
