package kc

@JvmInline
value class B_2
internal constructor(
    internal val storage: IntArray,
) : Collection<A_2> {
    // Every element starts as zero.
    constructor(size: Int) : this(IntArray(size))

    /**
     * Returns the array element at the given [index].
     *
     * If the [index] is out of bounds of this array, throws an [IndexOutOfBoundsException].
     */
    operator fun get(index: Int): A_2 = A_2(storage[index])

    /**
     * Sets the element at the given [index] to the given [value].
     *
     * If the [index] is out of bounds of this array, throws an [IndexOutOfBoundsException].
     */
    operator fun set(index: Int, value: A_2) {
        storage[index] = value.a
    }

    /**
     * Returns the size of this array.
     */
    override val size: Int get() = storage.size

    /**
     * Creates an iterator over the elements of the array.
     */
    override operator fun iterator(): Iterator<A_2> = a_2(storage)

    // Compares the raw Int values.
    override fun contains(element: A_2): Boolean = storage.contains(element.a)

    // The run-time type check makes items that are not A_2 give false instead of a
    // ClassCastException. An empty collection gives true.
    override fun containsAll(elements: Collection<A_2>): Boolean =
        (elements as Collection<*>).all { it is A_2 && contains(it) }

    override fun isEmpty(): Boolean = this.storage.size == 0

    override fun toString(): String = "UIntArray(storage=" + storage.contentToString() + ")"

    private class a_2(private val array: IntArray) : Iterator<A_2> {
        private var b = 0
        override fun hasNext() = b < array.size

        /**
         * b advances only when an element is returned. Past the end, next throws with the current
         * index as its message.
         */
        override fun next() = if (b < array.size) A_2(array[b++]) else throw NoSuchElementException(b.toString())
    }
}
