/*
 * Holds a loading flag and an immutable list of replies, with equality and hash computed over
 * both.
 */
package com.talbevio.android.aparat.domain.models

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The defaults give a not-loading state with an empty persistent list, so ReplyState() equals any
 * other state that has isLoading false and no replies.
 */
class ReplyState(
    val isLoading: Boolean = false,
    val replies: ImmutableList<Any> = persistentListOf(),
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReplyState) return false

        if (isLoading != other.isLoading) return false
        if (replies != other.replies) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isLoading.hashCode()
        result = 31 * result + replies.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReplyState(isLoading=$isLoading, replies=$replies)"
    }
}
