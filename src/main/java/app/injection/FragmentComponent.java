/*
 * Declares an activity-retained-scoped Dagger subcomponent. Its modules cover the retained
 * lifecycle, SavedStateHandle, AppComponent.RetainedBuilders and ViewModelModule.Keys. It also
 * implements the activity-component builder entry point, which leads to ScreenComponent's Builder.
 */
package app.injection;

@dagger.hilt.android.scopes.ActivityRetainedScoped
@dagger.Subcomponent(modules = {dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class, dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule.class, AppComponent.RetainedBuilders.class, ViewModelModule.Keys.class})
public abstract class FragmentComponent implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
    // This builder is an ActivityRetainedComponentBuilder, the type that DialogComponent's
    // retained-builder entry point exposes.
    @dagger.Subcomponent.Builder
    public interface Builder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    }
}
