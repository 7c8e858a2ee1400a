package formatting

/**
 * A follower count as a channel shows it: 950, 1.2K, 3.4M. Text that is not a number stays as it
 * is.
 */
fun String.formatFollowerCount(): String {
    val count = toLongOrNull() ?: return this
    return when {
        count >= 1_000_000 -> "%.1fM".format(count / 1_000_000.0)
        count >= 1_000 -> "%.1fK".format(count / 1_000.0)
        else -> count.toString()
    }
}
