package app.injection

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule
import app.core.AppModule
import app.core.CacheProvider
import app.auth.AuthHandlerProvider
import app.di.NetworkModule
import app.di2.ChannelModule
import app.di2.BrowseModule
import app.di2.SearchModule
import app.di2.PagingSourceFactoryProvider
import app.di2.ProfileModule
import app.cache.di.CacheModule
import app.di2.VideoModule
import app.download.CacheModule as DownloadCacheModule
import app.download.DownloadModule
import app.update.UpdateModule
import recommendation.RecommendationModule
import dagger.Binds
import dagger.Component
import dagger.Module
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dispatchers.DispatchersModule
import javax.inject.Singleton

/**
 * The singleton component that BaseApplication builds as DaggerAppComponent. Below it:
 * FragmentComponent (activity-retained) holds ScreenComponent (activity) and ReceiverComponent
 * (view model); ScreenComponent holds ViewModelComponent (fragment); ServiceComponent hangs off
 * this one.
 */
@Singleton
@Component(
    modules = [
        ApplicationContextModule::class,
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule::class,
        HiltWrapper_WorkerFactoryModule::class,
        AppComponent.SingletonBuilders::class,
        NetworkModule::class,
        CacheProvider::class,
        DispatchersModule::class,
        DownloadCacheModule::class,
        DownloadModule::class,
        AuthHandlerProvider::class,
        VideoModule::class,
        ChannelModule::class,
        BrowseModule::class,
        PagingSourceFactoryProvider::class,
        AppModule::class,
        UpdateModule::class,
        RecommendationModule::class,
        ProfileModule::class,
        SearchModule::class,
        CacheModule::class,
    ]
)
abstract class AppComponent : DialogComponent() {

    @Component.Builder
    interface Builder {
        fun contextModule(module: ApplicationContextModule): Builder

        fun build(): AppComponent
    }

    @Module(subcomponents = [FragmentComponent::class, ServiceComponent::class])
    interface SingletonBuilders {
        @Binds
        fun retainedBuilder(builder: FragmentComponent.Builder): ActivityRetainedComponentBuilder

        @Binds
        fun serviceBuilder(builder: ServiceComponent.Builder): ServiceComponentBuilder
    }

    @Module(subcomponents = [ScreenComponent::class, ReceiverComponent::class])
    interface RetainedBuilders {
        @Binds
        fun activityBuilder(builder: ScreenComponent.Builder): ActivityComponentBuilder

        @Binds
        fun viewModelBuilder(builder: ReceiverComponent.Builder): ViewModelComponentBuilder
    }

    @Module(subcomponents = [ViewModelComponent::class])
    interface ActivityBuilders {
        @Binds
        fun fragmentBuilder(builder: ViewModelComponent.Builder): FragmentComponentBuilder
    }
}
