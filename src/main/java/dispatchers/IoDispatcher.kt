package dispatchers

import javax.inject.Qualifier

/**
 * Marks the CoroutineDispatcher for blocking IO work.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher
