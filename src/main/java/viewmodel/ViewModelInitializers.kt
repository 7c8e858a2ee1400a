/*
 * Collects one creation lambda per ViewModel class; build then passes all collected initializers
 * to ViewModelFactories to produce a factory.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass
import viewmodel.providers.ViewModelFactories
import viewmodel.providers.canonicalNameOf

class ViewModelInitializers {
    private val initializers: MutableMap<KClass<*>, ViewModelInitializer> = mutableMapOf()

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> addInitializer(clazz: KClass<T>, initializer: (ViewModelExtras) -> T) {
        // Registering the same class twice fails with IllegalArgumentException naming the class,
        // so each class maps to exactly one lambda.
        require(!initializers.containsKey(clazz)) {
            "A `initializer` with the same `clazz` has already been added: ${canonicalNameOf(clazz)}."
        }
        initializers[clazz] = ViewModelInitializer(
            clazz,
            initializer as (ViewModelExtras) -> Any
        )
    }

    fun build(): ViewModelProvider.Factory {
        return ViewModelFactories.createInitializerFactory(initializers.values)
    }
}
