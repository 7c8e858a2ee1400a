package kc

/**
 * Equality is that of the wrapped Long; only compareTo and toString go through K_2.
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
    override operator fun compareTo(other: C_2): Int = K_2.d(this.a, other.a)

    /**
     * Returns a string representation of this unsigned number in the decimal numeral system.
     */
    override fun toString(): String = K_2.f(this.a, 10)

    companion object a_2
}
