/*
 * Helpers that convert to these lists. A value that already has the target type is returned as it
 * is. A Collection is added with one addAll call, and any other Iterable goes through a builder.
 */
package immutable.collections

import immutable.collections.implementation.emptyOf

/** Returns an empty [PersistentList]. */
fun <E> persistentListOf(): PersistentList<E> {
return emptyOf<E>()
}

fun <E> PersistentList<E>.addAllTo(elements: Iterable<E>): PersistentList<E> {
return when (elements) {
is Collection<E> -> this.addAll(elements)
else -> {
    val builder = this.builder()
    builder.addAll(elements)
    builder.build()
}
}
}

fun <E> Iterable<E>.toImmutableList(): ImmutableList<E> {
return if (this is ImmutableList<E>) this else this.toPersistentList()
}

fun <E> Iterable<E>.toPersistentList(): PersistentList<E> {
return when (this) {
is PersistentList<E> -> this
else -> {
    (this as? PersistentList.Builder<E>)?.build() ?: persistentListOf<E>().addAllTo(this)
}
}
}
