/*
 * Pairs a class with the lambda that builds its instance from extras.
 */
package viewmodel

import kotlin.reflect.KClass

class ViewModelInitializer(
    val clazz: KClass<*>,
    val initializer: (ViewModelExtras) -> Any,
)
