/*
 * Wraps an Int of bit flags as a value class; thirdFlag's value 3 is the first and second bits
 * combined.
 */
package app.scroll

@JvmInline
value class ScrollFlags constructor(val flags: Int) {

    companion object {

        val firstFlag: ScrollFlags = ScrollFlags(1 shl 0)
        val secondFlag: ScrollFlags = ScrollFlags(1 shl 1)
        val thirdFlag: ScrollFlags = ScrollFlags(3)

        val firstAlias = firstFlag
        val secondAlias = secondFlag
        val thirdAlias = firstAlias
    }
}
