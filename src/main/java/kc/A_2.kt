/*
 * Wraps an Int as an unsigned 32-bit value, so -1 sorts above 1 and prints as 4294967295.
 */
package kc

@JvmInline
value class A_2
internal constructor(internal val a: Int) : Comparable<A_2> {
    override operator fun compareTo(other: A_2): Int = Integer.compareUnsigned(this.a, other.a)

    // Formats the value as unsigned.
    override fun toString(): String = (a.toLong() and 0xffffffffL).toString()

    companion object a_2
}
