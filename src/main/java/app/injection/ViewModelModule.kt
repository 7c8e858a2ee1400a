package app.injection

import dagger.Module

/**
 * The app's view models for HiltViewModelFactory. Each one is listed twice: its binding into the
 * view-model component's map (`@Binds @IntoMap @ClassKey(X::class) @HiltViewModelMap`) in
 * [Bindings], and its key (`@Provides @IntoMap @ClassKey(X::class) @HiltViewModelMap.KeySet`,
 * returning true) in [Keys], which the activity-retained component holds.
 */
object ViewModelModule {
    @Module
    interface Bindings

    @Module
    object Keys
}
