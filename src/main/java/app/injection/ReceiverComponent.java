/*
 * Declares a view-model-scoped Dagger subcomponent. It installs the Hilt view-model module,
 * ViewModelModule.Bindings and DirectLoginModule, and exposes the view-model factories entry
 * point.
 */
package app.injection;

@dagger.hilt.android.scopes.ViewModelScoped
@dagger.Subcomponent(modules = {dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule.class, ViewModelModule.Bindings.class, app.login.state.DirectLoginModule.class})
public abstract class ReceiverComponent implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
    @dagger.Subcomponent.Builder
    public interface Builder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    }
}
