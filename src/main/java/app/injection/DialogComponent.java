/*
 * An abstract component that combines AppInjector with the Hilt entry points for the fragment
 * context fix, the activity-retained builder and the service builder.
 */
package app.injection;

public abstract class DialogComponent implements AppInjector, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
