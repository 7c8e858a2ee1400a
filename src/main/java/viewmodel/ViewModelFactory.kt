/*
 * Adapts a fixed set of initializers to ViewModelProvider.Factory: create converts the Java class
 * to a KClass and hands it, the extras and every initializer to ViewModelFactories.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import viewmodel.providers.ViewModelFactories

class ViewModelFactory(
    private vararg val initializers: ViewModelInitializer,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: ViewModelExtras): T {
        return ViewModelFactories.createViewModelFromInitializers(modelClass.kotlin, extras, *initializers)
    }
}
