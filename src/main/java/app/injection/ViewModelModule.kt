package app.injection

import androidx.lifecycle.ViewModel
import categoryui.CategoryViewModel
import com.talbevio.aparat.tv.features.main.MainViewModel
import com.talbevio.aparat.tv.features.more.ShowMoreViewModel
import com.talbevio.aparat.tv.features.direclogin.DirectLoginViewModel2
import detail.tv.VideoViewModel
import upcoming.UpcomingViewModel
import app.video2.FollowingViewModel
import app.home.tv.HomeViewModel
import app.home.tv.LiveViewModel
import app.videolist.VideoListViewModel
import search.SearchViewModel
import app.profile.ProfileViewModel
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * The app's view models for HiltViewModelFactory. Each one is listed twice: its binding into the
 * view-model component's map in [Bindings], and its key in [Keys], which the activity-retained
 * component holds.
 */
object ViewModelModule {
    @Module
    interface Bindings {
        @Binds @IntoMap @ClassKey(MainViewModel::class) @HiltViewModelMap
        fun mainViewModel(viewModel: MainViewModel): ViewModel
        @Binds @IntoMap @ClassKey(DirectLoginViewModel2::class) @HiltViewModelMap
        fun directLogin(viewModel: DirectLoginViewModel2): ViewModel

        @Binds @IntoMap @ClassKey(VideoViewModel::class) @HiltViewModelMap
        fun videoViewModel(viewModel: VideoViewModel): ViewModel

        @Binds @IntoMap @ClassKey(UpcomingViewModel::class) @HiltViewModelMap
        fun upcomingViewModel(viewModel: UpcomingViewModel): ViewModel

        @Binds @IntoMap @ClassKey(FollowingViewModel::class) @HiltViewModelMap
        fun followingViewModel(viewModel: FollowingViewModel): ViewModel

        @Binds @IntoMap @ClassKey(app.channel.tv.ChannelViewModel::class) @HiltViewModelMap
        fun channelViewModel(viewModel: app.channel.tv.ChannelViewModel): ViewModel

        @Binds @IntoMap @ClassKey(HomeViewModel::class) @HiltViewModelMap
        fun homeViewModel(viewModel: HomeViewModel): ViewModel

        @Binds @IntoMap @ClassKey(VideoListViewModel::class) @HiltViewModelMap
        fun videoListViewModel(viewModel: VideoListViewModel): ViewModel

        @Binds @IntoMap @ClassKey(app.update2.UpdateViewModel::class) @HiltViewModelMap
        fun updateViewModel(viewModel: app.update2.UpdateViewModel): ViewModel

        @Binds @IntoMap @ClassKey(CategoryViewModel::class) @HiltViewModelMap
        fun categoryViewModel(viewModel: CategoryViewModel): ViewModel

        @Binds @IntoMap @ClassKey(SearchViewModel::class) @HiltViewModelMap
        fun searchViewModel(viewModel: SearchViewModel): ViewModel

        @Binds @IntoMap @ClassKey(ShowMoreViewModel::class) @HiltViewModelMap
        fun showMoreViewModel(viewModel: ShowMoreViewModel): ViewModel

        @Binds @IntoMap @ClassKey(LiveViewModel::class) @HiltViewModelMap
        fun liveViewModel(viewModel: LiveViewModel): ViewModel

        @Binds @IntoMap @ClassKey(ProfileViewModel::class) @HiltViewModelMap
        fun profileViewModel(viewModel: ProfileViewModel): ViewModel

        @Binds @IntoMap @ClassKey(app.comments.CommentsViewModel::class) @HiltViewModelMap
        fun commentsViewModel(viewModel: app.comments.CommentsViewModel): ViewModel
    }

    @Module
    object Keys {
        @Provides @IntoMap @ClassKey(MainViewModel::class) @HiltViewModelMap.KeySet
        fun mainViewModel(): Boolean = true
        @Provides @IntoMap @ClassKey(DirectLoginViewModel2::class) @HiltViewModelMap.KeySet
        fun directLogin(): Boolean = true

        @Provides @IntoMap @ClassKey(VideoViewModel::class) @HiltViewModelMap.KeySet
        fun videoViewModel(): Boolean = true

        @Provides @IntoMap @ClassKey(UpcomingViewModel::class) @HiltViewModelMap.KeySet
        fun upcomingViewModel(): Boolean = true

        @Provides @IntoMap @ClassKey(FollowingViewModel::class) @HiltViewModelMap.KeySet
        fun followingViewModel(): Boolean = true

        @Provides @IntoMap @ClassKey(app.channel.tv.ChannelViewModel::class) @HiltViewModelMap.KeySet
        fun channelViewModel(): Boolean = true

        @Provides @IntoMap @ClassKey(HomeViewModel::class) @HiltViewModelMap.KeySet
        fun homeViewModel(): Boolean = true

        @Provides @IntoMap @ClassKey(VideoListViewModel::class) @HiltViewModelMap.KeySet
        fun videoListViewModel(): Boolean = true

        @Provides @IntoMap @ClassKey(app.update2.UpdateViewModel::class) @HiltViewModelMap.KeySet
        fun updateViewModel(): Boolean = true

        @Provides @IntoMap @ClassKey(CategoryViewModel::class) @HiltViewModelMap.KeySet
        fun categoryViewModel(): Boolean = true

        @Provides @IntoMap @ClassKey(SearchViewModel::class) @HiltViewModelMap.KeySet
        fun searchViewModel(): Boolean = true

        @Provides @IntoMap @ClassKey(ShowMoreViewModel::class) @HiltViewModelMap.KeySet
        fun showMoreViewModel(): Boolean = true

        @Provides @IntoMap @ClassKey(LiveViewModel::class) @HiltViewModelMap.KeySet
        fun liveViewModel(): Boolean = true

        @Provides @IntoMap @ClassKey(ProfileViewModel::class) @HiltViewModelMap.KeySet
        fun profileViewModel(): Boolean = true

        @Provides @IntoMap @ClassKey(app.comments.CommentsViewModel::class) @HiltViewModelMap.KeySet
        fun commentsViewModel(): Boolean = true
    }
}
