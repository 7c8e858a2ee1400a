package viewmodel

/**
 * Additional information for [ViewModelProvider.Factory] about creating the ViewModel.
 *
 * This structure is used for both getting additional information during
 * [ViewModelProvider.Factory.create] method's
 * execution and to pass additional information that the factory could need during this execution.
 *
 * Values in the [ViewModelExtras] are mutable with a [MutableCreationExtras] subclass.
 */
abstract class ViewModelExtras {
    /**
     * Key for the elements in [ViewModelExtras]
     */
    interface ExtrasKey

    /**
     * Every subclass gets its own map here, including EmptyExtras. MutableCreationExtras copies it
     * on construction.
     */
    val data: MutableMap<ExtrasKey, Any?> = mutableMapOf()

    /**
     * Returns an element associated with the given key or `null` if there is no element.
     */
    abstract operator fun get(key: ExtrasKey): Any?

    /**
     * Default empty [ViewModelExtras].
     */
    object EmptyExtras : ViewModelExtras() {
        // Always returns null, even if entries are put into the inherited data map.
        override fun get(key: ExtrasKey) = null
    }
}
