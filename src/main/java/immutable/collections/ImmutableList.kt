/*
 * A read-only list whose subList returns a view over the source instead of a copy. The view stores
 * the source and a start offset, and reads an element by adding the offset to the index. Taking a
 * view of a view builds a new view on the same source, so views never stack.
 */
package immutable.collections

import immutable.collections.internal.checkElementIndex
import immutable.collections.internal.checkRangeIndexes
import kotlin.collections.AbstractList

interface ImmutableList<out E> : List<E>, Collection<E> {
    override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> =
        SubList(this, fromIndex, toIndex)

    private class SubList<out E>(
        private val source: ImmutableList<E>,
        fromIndex: Int,
        toIndex: Int,
    ) : AbstractList<E>(), ImmutableList<E> {

        init {
            checkRangeIndexes(fromIndex, toIndex, source.size)
        }

        private val offset = fromIndex

        override val size = toIndex - fromIndex

        override fun get(index: Int): E {
            checkElementIndex(index, size)
            return source[offset + index]
        }

        override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> {
            checkRangeIndexes(fromIndex, toIndex, size)
            // The offsets add up: a view over 2..6 asked for 1..3 becomes a view over source range
            // 3..5.
            return SubList(source, offset + fromIndex, offset + toIndex)
        }
    }
}
