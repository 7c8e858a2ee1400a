/*
 * Declares an activity-scoped Dagger subcomponent. It injects the main, TV home and auth
 * activities through the interfaces it implements. Its modules add activity bindings, the default
 * view-model factories and AppComponent.ActivityBuilders. The fragment-builder entry point it
 * implements gives access to ViewModelComponent's Builder.
 */
package app.injection;

import app.update2.TvHomeComponentBuilder;

import main.MainActivityInjector;

@dagger.hilt.android.scopes.ActivityScoped
@dagger.Subcomponent(modules = {dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule.class, dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule.class, AppComponent.ActivityBuilders.class})
public abstract class ScreenComponent implements MainActivityInjector, TvHomeComponentBuilder, di.AuthActivity_GeneratedInjector, dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
    // This builder extends ActivityComponentBuilder, which FragmentComponent's activity-builder
    // entry point returns.
    @dagger.Subcomponent.Builder
    public interface Builder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    }
}
