package app.injection;

import app.update2.TvHomeComponentBuilder;

import main.MainActivityInjector;

/**
 * Declares no members; its contract comes only from the listed interfaces.
 */
public abstract class ScreenComponent implements MainActivityInjector, TvHomeComponentBuilder, dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
