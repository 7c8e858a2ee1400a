package app.core

import W9.CacheProviderImpl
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

abstract class AppModule {

    companion object {
        /**
         * Only wraps activation in an action; AppMetrica starts when the returned lambda runs, not
         * when this is called.
         */
        fun initAppMetricaProvider(appContext: Context): () -> Unit = { appContext.initAppMetrica() }

        private fun Context.initAppMetrica() {
            val config = AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY")
                .withCrashReporting(true)
            // Build.VERSION.RELEASE is the device's Android release string.
            config.withErrorEnvironmentValue("Version code name", Build.VERSION.RELEASE)
            // Activity auto-tracking follows only when this context is the Application itself; any
            // other Context skips it.
            AppMetrica.activate(this, config.build())
            (this as? Application)?.let(AppMetrica::enableActivityAutoTracking)
        }

        fun provideImageCache(context: Context): W3.a_2 {
            return W3.a_2.a_3()
                .b(vc.f_2.n(context.cacheDir, "image_cache"))
                .a()
        }

        fun provideOkHttpClientCopy(okHttpClient: dd.z_2): dd.z_2 {
            return okHttpClient.A()
                .a()
        }

        fun provideImageLoaderShutdown(imageLoader: S3.j_2): () -> Unit {
            // Nothing happens to the loader until the returned action runs.
            return {
                S3.a_2.c(imageLoader)
            }
        }

        fun provideImageLoader(
            context: Context,
            crossfadeEnabled: Boolean,
            okHttpClient: yb.a_2<dd.z_2>,
            diskCache: yb.a_2<W3.a_2>
        ): S3.j_2 {
            return S3.j_2.a_2(context)
                .j { request -> okHttpClient.get().a(request) }
                .l(diskCache.get())
                .d(false)
                .e(crossfadeEnabled)
                .k(300)
                .f()
        }

        fun isLowRamDevice(context: Context): Boolean {
            // A missing ActivityManager counts as a low-RAM device.
            return ContextCompat.getSystemService(context, ActivityManager::class.java)
                ?.let(ActivityManagerCompat::isLowRamDevice) ?: true
        }

        fun isMainThread(): Boolean {
            return Looper.myLooper() == Looper.getMainLooper()
        }

        fun provideResetAction(): () -> Unit {
            return { Mc.X_2.c() }
        }

        fun bindProvider(provider: CacheProviderImpl): CacheProvider {
            return provider
        }

        fun wrapContext(appContext: Context): Context {
            return ContextWrapper(appContext)
        }
    }
}
