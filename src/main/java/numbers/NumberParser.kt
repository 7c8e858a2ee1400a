package numbers

/**
 * Reads counts the server writes in Western, Persian or Arabic-Indic digits.
 */
object NumberParser {
    fun parseLongOrNull(text: String): Long? = text.trim().map {
        when (it) {
            in '۰'..'۹' -> '0' + (it - '۰')
            in '٠'..'٩' -> '0' + (it - '٠')
            else -> it
        }
    }.joinToString("").toLongOrNull()
}
