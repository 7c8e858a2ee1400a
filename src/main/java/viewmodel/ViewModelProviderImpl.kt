/*
 * Returns the ViewModel stored under a key, or creates one through the factory and stores it when
 * the key holds nothing of the requested class.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass
import viewmodel.providers.ViewModelFactories

class ViewModelProviderImpl(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val extras: ViewModelExtras,
) {

    fun <T : ViewModel> getViewModel(
        modelClass: KClass<T>,
        key: String = ViewModelFactories.defaultKey(modelClass),
    ): T {
        val viewModel = store[key]
        // A null slot fails isInstance, so the assertion below holds.
        if (modelClass.isInstance(viewModel)) {
            (factory as? ViewModelProvider.OnRequeryFactory)?.onRequery(viewModel!!)
            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        }

        // A copy of the extras carries the key to the factory.
        val modifiedExtras = MutableCreationExtras(extras).apply {
            set(ViewModelFactories.ViewModelKey, key)
        }
        val created = createViewModel(factory, modelClass, modifiedExtras)
        store.put(key, created)
        return created
    }
}
