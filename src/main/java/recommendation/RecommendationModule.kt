package recommendation

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.net.toUri
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import com.garrinix.recom.tv.RecommendationWorkerManager
import com.talbevio.aparat.tv.R
import com.talbevio.aparat.tv.features.home.TvHomeActivity
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.assisted.AssistedFactory
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoMap
import dagger.multibindings.StringKey
import dispatchers.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher

/** Opens the app from the TV's home screen. */
fun Context.appLinkUri(): Uri = Intent(this, TvHomeActivity::class.java).toUri(Intent.URI_INTENT_SCHEME).toUri()

/**
 * The home-screen recommendations: the worker, keyed for HiltWorkerFactory by its class name, and
 * what it reads and publishes.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class RecommendationModule {

    @AssistedFactory
    interface WorkerFactory : WorkerAssistedFactory<RecommendationWorkerManager>

    @Binds
    @IntoMap
    @StringKey("com.garrinix.recom.tv.RecommendationWorkerManager")
    abstract fun bindWorkerFactory(factory: WorkerFactory): WorkerAssistedFactory<out ListenableWorker>

    @Binds
    abstract fun bindRecommendationProvider(provider: HomeRecommendationProvider): RecommendationProvider

    @Module
    companion object {
        @Provides
        fun provideChannelPublisher(
            @IoDispatcher ioDispatcher: CoroutineDispatcher,
            @ApplicationContext context: Context,
        ): ChannelPublisher = PreviewChannelPublisher(
            ioDispatcher = ioDispatcher,
            appContext = context,
            appLinkInternalUri = context.appLinkUri(),
            defaultChannelName = context.getString(R.string.app_name),
            displayName = context.getString(R.string.recommended_videos),
            defaultDescription = context.getString(R.string.recommended_videos),
            logoResId = R.drawable.ic_app_icon,
        )
    }
}
