package viewmodel

/**
 * Mutable implementation of [ViewModelExtras]
 *
 * @param initialExtras the set of extras to initialize this mutable instance with.
 */
class MutableCreationExtras(
    initialExtras: ViewModelExtras = ViewModelExtras.EmptyExtras,
) : ViewModelExtras() {

    init {
        // This is a shallow copy: later set calls leave the map of initialExtras unchanged.
        data.putAll(initialExtras.data)
    }

    override fun get(key: ExtrasKey) = data[key]

    /**
     *  Set a new value for a given [key]
     */
    operator fun <T> set(key: ExtrasKey, value: T) {
        // A null value is stored, and get then returns null just as for an absent key.
        this.data[key] = value
    }
}
