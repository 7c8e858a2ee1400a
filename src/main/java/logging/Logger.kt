package logging

import timber.log.Timber

/**
 * Logs through the trees planted in Timber. tag() sets the tag of the next call only.
 */
object Logger {
    fun treeCount(): Int = Timber.treeCount

    fun tag(tag: String): Logger {
        Timber.tag(tag)
        return this
    }

    fun log(message: String, vararg args: Any?) = Timber.d(message, *args)

    fun debug(message: String, vararg args: Any?) = Timber.d(message, *args)

    fun d(message: String, vararg args: Any?) = Timber.d(message, *args)

    fun d(t: Throwable?, message: String, vararg args: Any?) = Timber.d(t, message, *args)

    fun info(message: String, vararg args: Any?) = Timber.i(message, *args)

    fun error(message: String, vararg args: Any?) = Timber.e(message, *args)

    fun error(t: Throwable?, message: String, vararg args: Any?) = Timber.e(t, message, *args)

    fun error(t: Throwable?) = Timber.e(t)
}
