package app.injection;

/**
 * Declares no members; its contract comes only from the listed interfaces.
 */
public abstract class ReceiverComponent implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
