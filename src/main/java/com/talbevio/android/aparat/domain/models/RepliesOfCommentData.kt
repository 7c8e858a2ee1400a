/*
 * A mutable holder for a count, a from value and an optional list of replies of any type, with
 * equality over all three; a null list and an empty list are unequal.
 */
package com.talbevio.android.aparat.domain.models

class RepliesOfCommentData {
    /**
     * All fields are var and feed hashCode, so changing one while the object is in a hash set or
     * is a map key makes it unfindable there.
     */
    var count = 0
    var from = 0

    var replies: List<Any>? = null
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RepliesOfCommentData) return false

        if (count != other.count) return false
        if (from != other.from) return false
        if (replies != other.replies) return false

        return true
    }

    override fun hashCode(): Int {
        var result = count
        result = 31 * result + from
        // A null replies hashes as 0, matching equals, which handles null.
        result = 31 * result + (replies?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RepliesOfCommentData(count=$count, from=$from, replies=$replies)"
    }
}
