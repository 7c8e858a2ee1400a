/*
 * A read-only list with a bulk add that returns a new list, plus a mutable builder whose build
 * turns its edits back into a persistent list.
 */
package immutable.collections

interface PersistentList<out E> : ImmutableList<E>, Collection<E> {

    fun addAll(elements: Collection<@UnsafeVariance E>): PersistentList<E>

    fun builder(): PersistentList.Builder<@UnsafeVariance E>

    /**
     * A [MutableList] whose [Builder.build] function produces a [PersistentList].
     */
    interface Builder<E> : MutableList<E>, MutableCollection<E> {

        fun build(): PersistentList<E>
    }
}
