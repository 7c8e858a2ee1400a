package app.injection;

import service.ServiceComponentBuilder;

/**
 * Declares no members; its contract comes only from the listed interfaces.
 */
public abstract class ServiceComponent implements ServiceComponentBuilder, dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent {
}
