package app.update

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.ProcessLifecycleOwner
import app.di.MainRetrofit
import app.download2.DownloadTaskManager
import app.session.SessionRepository
import app.session.UpdateRepositoryImpl
import app.settings.sync.AgentConfigSync
import app.settings.sync.FileDownloadManager
import app.settings.sync.dataStore
import app.useragent.ParamsMap
import app.useragent.ParamsStore
import app.useragent.UserAgentInterceptor
import app.useragent.UserAgentSource
import app.useragent.UserAgentSource.Params.ParamKey
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import dispatchers.IoDispatcher
import java.util.Locale
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.Interceptor
import retrofit2.Retrofit

/**
 * The update check at the splash (config, download, install) and the user agent its config feeds.
 */
@Module
@InstallIn(SingletonComponent::class)
object UpdateModule {
    /** The login address the config keeps when the server sends none. */
    private const val DEFAULT_LOGIN_URL = "https://www.videoportal.example/authentication?devicetype=android"

    private fun Context.packageInfo(): PackageInfo = packageManager.getPackageInfo(packageName, 0)

    @Provides
    @Singleton
    fun provideUserAgentSource(@ApplicationContext context: Context): UserAgentSource {
        val packageInfo = context.packageInfo()
        val metrics = context.resources.displayMetrics
        return ParamsStore(
            ParamsMap(
                mapOf(
                    ParamKey.APP_NAME to context.applicationInfo.loadLabel(context.packageManager).toString(),
                    ParamKey.OPERATING_SYSTEM to "Android",
                    ParamKey.VERSION_CODE to PackageInfoCompat.getLongVersionCode(packageInfo).toString(),
                    ParamKey.VERSION_NAME to packageInfo.versionName,
                    ParamKey.SDK_INT to Build.VERSION.SDK_INT.toString(),
                    ParamKey.DENSITY to metrics.densityDpi.toString(),
                    ParamKey.SCREEN_SIZE to "${metrics.widthPixels}x${metrics.heightPixels}",
                    ParamKey.DEVICE_TYPE to "androidtv",
                    ParamKey.DEVICE_INFO to Build.MODEL,
                    ParamKey.VENDOR to Build.MANUFACTURER,
                    ParamKey.PACKAGE_NAME to context.packageName,
                    ParamKey.LOCALE to Locale.getDefault().toLanguageTag(),
                )
            )
        )
    }

    /** Every request of the app's clients carries the user agent, with the config's afcn once it came. */
    @Provides
    @IntoSet
    fun provideUserAgentInterceptor(userAgentSource: UserAgentSource): Interceptor = UserAgentInterceptor(userAgentSource)

    /** The config is asked for at the app API's TV config path, for this app's version. */
    @Provides
    @Singleton
    fun provideSessionRepository(
        @MainRetrofit retrofit: Retrofit,
        @ApplicationContext context: Context,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        userAgentSource: UserAgentSource,
    ): SessionRepository = UpdateRepositoryImpl(
        retrofit = retrofit,
        defaultLoginUrl = DEFAULT_LOGIN_URL,
        updateUrl = "user/app/config/devicetype/androidtv/v/${context.packageInfo().versionName}",
        dataStore = context.dataStore,
        deviceIdentifiersChangedListener = AgentConfigSync(userAgentSource),
        autoInstall = false,
        fileUpdate = FileDownloadManager(context, ioDispatcher, DownloadTaskManager(), context.cacheDir),
    )

    /** The installer hears the app come back from the system's install screens. */
    @Provides
    @Singleton
    fun provideUpdateInstaller(@ApplicationContext context: Context): UpdateInstaller =
        DefaultUpdateInstaller(context).also(ProcessLifecycleOwner.get().lifecycle::addObserver)

    @Provides
    fun provideUpdateActions(
        sessionRepository: SessionRepository,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        @ApplicationContext context: Context,
        updateInstaller: UpdateInstaller,
    ): UpdateActions = UpdateViewModel(sessionRepository, ioDispatcher, context, updateInstaller)
}
