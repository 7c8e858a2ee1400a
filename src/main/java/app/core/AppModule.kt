/*
 * Wires app startup for the singleton component. It declares two sets of no-argument actions,
 * regular initializers and async initializers, and supplies the image-loading and device bindings
 * those actions use. Actions are only built here; whoever injects the sets decides when to run
 * them. The Coil action pulls in the singleton ImageLoader, which reads a copied OkHttp client
 * lazily and a disk cache under the app's cache directory. The unqualified Context is a
 * ContextWrapper over the application context.
 */
package app.core

import app.usecase.CacheProviderImpl
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.Looper
import androidx.core.app.ActivityManagerCompat
import androidx.core.content.ContextCompat
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import app.usecase.CacheProvider
import coil.Coil
import coil.ImageLoader
import coil.disk.DiskCache
import app.di.IsReleaseQualifier
import app.di.OkHttp
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import dagger.multibindings.Multibinds
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
abstract class AppModule {

    @Multibinds
    @Initializers
    abstract fun initializers(): Set<@JvmSuppressWildcards () -> Unit>

    @Multibinds
    @AsyncInitializers
    abstract fun asyncInitializers(): Set<@JvmSuppressWildcards () -> Unit>

    companion object {
        // The lambda captures the application context, so AppMetrica is activated only when the
        // set's consumer invokes it, not when the set is built.
        @Provides
        @IntoSet
        @Initializers
        fun initAppMetricaProvider(@ApplicationContext appContext: Context): () -> Unit = { appContext.initAppMetrica() }

        // Activity auto-tracking is enabled only when the receiver is an Application; any other
        // Context still activates AppMetrica with crash reporting and the OS release as an
        // error-environment value.
        private fun Context.initAppMetrica() {
            val config = AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY")
                .withCrashReporting(true)
            config.withErrorEnvironmentValue("Version code name", Build.VERSION.RELEASE)
            AppMetrica.activate(this, config.build())
            (this as? Application)?.let(AppMetrica::enableActivityAutoTracking)
        }

        // Receives the unqualified Context, which is the ContextWrapper from wrapContext, so files
        // land under cacheDir/image_cache.
        @Provides
        @Singleton
        fun provideImageCache(context: Context): DiskCache {
            return DiskCache.Builder()
                .directory(context.cacheDir.resolve("image_cache"))
                .build()
        }

        // The unqualified OkHttpClient is a new client built from the @OkHttp one and shares its
        // connection pool and dispatcher; being unscoped, each injection site gets its own copy.
        @Provides
        fun provideOkHttpClientCopy(@OkHttp okHttpClient: OkHttpClient): OkHttpClient {
            return okHttpClient.newBuilder()
                .build()
        }

        // When run, the action installs the singleton ImageLoader as Coil's default loader.
        @Provides
        @IntoSet
        @Initializers
        fun provideImageLoaderShutdown(imageLoader: ImageLoader): () -> Unit {
            return {
                Coil.setImageLoader(imageLoader)
            }
        }

        // The HTTP client is fetched through Lazy inside callFactory, so it is first created on
        // the first image request, while the disk cache is fetched at build time. The low-RAM flag
        // passed as crossfadeEnabled only switches RGB_565 on; crossfade is fixed at 300 ms and
        // hardware bitmaps are off.
        @Provides
        @Singleton
        fun provideImageLoader(
            context: Context,
            @LowRamDevice crossfadeEnabled: Boolean,
            okHttpClient: Lazy<OkHttpClient>,
            diskCache: Lazy<DiskCache>
        ): ImageLoader {
            return ImageLoader.Builder(context)
                .callFactory { request -> okHttpClient.get().newCall(request) }
                .diskCache(diskCache.get())
                .allowHardware(false)
                .allowRgb565(crossfadeEnabled)
                .crossfade(300)
                .build()
        }

        // If the ActivityManager service is unavailable, the device is treated as low-RAM and true
        // is returned.
        @Provides
        @LowRamDevice
        fun isLowRamDevice(context: Context): Boolean {
            return ContextCompat.getSystemService(context, ActivityManager::class.java)
                ?.let(ActivityManagerCompat::isLowRamDevice) ?: true
        }

        // Unscoped, so the main-looper check runs on the injecting thread each time the value is
        // provided.
        @Provides
        @IsReleaseQualifier
        fun isMainThread(): Boolean {
            return Looper.myLooper() == Looper.getMainLooper()
        }

        @Provides
        @IntoSet
        @AsyncInitializers
        fun provideResetAction(): () -> Unit {
            return { Dispatchers.Main }
        }

        @Provides
        fun bindProvider(provider: CacheProviderImpl): CacheProvider {
            return provider
        }

        @Provides
        fun wrapContext(@ApplicationContext appContext: Context): Context {
            return ContextWrapper(appContext)
        }
    }
}
