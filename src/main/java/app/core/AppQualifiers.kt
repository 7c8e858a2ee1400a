package app.core

import javax.inject.Qualifier

/** The start-up actions App runs one after another before its onCreate. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class Initializers

/** The start-up actions App runs off the main thread. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AsyncInitializers

/** True on a device that reports little memory. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class LowRamDevice
