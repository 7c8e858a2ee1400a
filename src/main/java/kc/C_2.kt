package kc

/**
 * Equality is that of the wrapped Long; compareTo and toString treat it as unsigned.
 */
@JvmInline
value class C_2
internal constructor(
    internal val a: Long,
) : Comparable<C_2> {

    /**
     * Compares this value with the specified value for order.
     * Returns zero if this value is equal to the specified other value, a negative number if it's less than other,
     * or a positive number if it's greater than other.
     */
    override operator fun compareTo(other: C_2): Int = java.lang.Long.compareUnsigned(this.a, other.a)

    /**
     * Returns a string representation of this unsigned number in the decimal numeral system.
     */
    override fun toString(): String = java.lang.Long.toUnsignedString(this.a, 10)

    companion object a_2
}
