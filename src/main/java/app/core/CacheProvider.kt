/*
 * Supplies one OkHttp Cache for the singleton component, kept directly in the app's cache
 * directory, and refuses to build it on the main thread.
 */
package app.core

import android.content.Context
import android.os.Looper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.Cache

@Module
@InstallIn(SingletonComponent::class)
abstract class CacheProvider {
    companion object {
        @Provides
        @Singleton
        fun createCache(@ApplicationContext context: Context): Cache {
            // check throws IllegalStateException only on the first, building request; later
            // injections reuse the singleton from any thread.
            check(
                value = Looper.myLooper() != Looper.getMainLooper(),
                lazyMessage = { "Cache initialized on main thread." }
            )
            // 10 MiB cache in the app's cache directory
            return Cache(
                context.cacheDir,
                10485760L
            )
        }
    }
}
