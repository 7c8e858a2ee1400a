/*
 * Declares a service-scoped subcomponent with no modules of its own. Its Builder is reached
 * through DialogComponent's service-builder entry point.
 */
package app.injection;

import service.ServiceComponentBuilder;

@dagger.hilt.android.scopes.ServiceScoped
@dagger.Subcomponent
public abstract class ServiceComponent implements ServiceComponentBuilder, dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent {
    @dagger.Subcomponent.Builder
    public interface Builder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    }
}
