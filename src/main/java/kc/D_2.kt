package kc

/**
 * An array of [C_2] values.
 * The size of the array is fixed; the array is represented in memory as
 * an array of [Long] values.
 */
@JvmInline
value class D_2
internal constructor(
    internal val storage: LongArray,
) : Collection<C_2> {
    // Every element starts as zero.
    constructor(size: Int) : this(LongArray(size))

    /**
     * Returns the array element at the given [index].
     *
     * If the [index] is out of bounds of this array, throws an [IndexOutOfBoundsException].
     */
    operator fun get(index: Int): C_2 = C_2(storage[index])

    /**
     * Sets the element at the given [index] to the given [value].
     *
     * If the [index] is out of bounds of this array, throws an [IndexOutOfBoundsException].
     */
    operator fun set(index: Int, value: C_2) {
        storage[index] = value.a
    }

    /**
     * Returns the size of this array.
     */
    override val size: Int get() = storage.size

    /**
     * Creates an iterator over the elements of the array.
     */
    override operator fun iterator(): Iterator<C_2> = a_2(storage)

    // Matches on the raw Long values, which agrees with C_2 equality.
    override fun contains(element: C_2): Boolean = storage.contains(element.a)

    // The run-time type check makes items that are not C_2 give false instead of a
    // ClassCastException. An empty collection gives true.
    override fun containsAll(elements: Collection<C_2>): Boolean =
        (elements as Collection<*>).all { it is C_2 && contains(it) }

    override fun isEmpty(): Boolean = this.storage.size == 0

    override fun toString(): String = "ULongArray(storage=" + storage.contentToString() + ")"

    private class a_2(private val array: LongArray) : Iterator<C_2> {
        private var b = 0

        override fun hasNext() = b < array.size

        /**
         * b advances only when an element is returned. Past the end, next throws with the current
         * index as its message.
         */
        override fun next() =
            if (b < array.size) C_2(array[b++]) else throw NoSuchElementException(b.toString())
    }

}
