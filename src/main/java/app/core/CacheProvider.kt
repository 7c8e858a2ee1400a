package app.core

import android.content.Context
import android.os.Looper
import dd.c_2

abstract class CacheProvider {
    companion object {
        fun createCache(context: Context): c_2 {
            // check throws IllegalStateException on the main thread, so callers must create this
            // cache off it.
            check(
                value = Looper.myLooper() != Looper.getMainLooper(),
                lazyMessage = { "Cache initialized on main thread." }
            )
            // 10 MiB cache in the app's cache directory
            return c_2(
                context.cacheDir,
                10485760L
            )
        }
    }
}
