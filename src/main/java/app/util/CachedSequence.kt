package app.util

/**
 * A sequence that builds the wrapped sequence only once and caches its items,
 * so it can be iterated multiple times.
 */
class CachedSequence<T>(private val buildSequence: () -> Sequence<T>) : Sequence<T> {

    override fun iterator(): Iterator<T> {
        return CachingIterator()
    }

    private inner class CachingIterator : Iterator<T> {

        private var position = 0

        /**
         * Cached items are served first, so later iterators never rebuild or re-read the source.
         */
        override fun hasNext(): Boolean = position < cache.size || sourceIterator.hasNext()

        override fun next(): T {
            // Only an iterator at the end of the cache pulls from the source; after one iterator
            // reads 3 items, another reads those 3 from the cache.
            if (cache.size == position) {
                cache.add(sourceIterator.next())
            }
            return cache[position].also { position++ }
        }
    }

    private val cache: MutableList<T> = mutableListOf()

    private val sourceIterator: Iterator<T>
        get() = lazyIterator.value

    private val lazyIterator = lazy { buildSequence().iterator() }
}
