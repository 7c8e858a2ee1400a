/*
 * Wraps an outcome status and a message, compared and hashed field by field in that order.
 */
package com.talbevio.android.aparat.domain.models

class Report(
    val status: Status,
    val message: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Report) return false

        if (status != other.status) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        return "Report(status=$status, message=$message)"
    }

    /**
     * NONE sits beside SUCCESS and FAILURE as a third outcome; the empty companion object lets
     * extension functions be declared on Status.Companion.
     */
    enum class Status {
        SUCCESS,
        FAILURE,
        NONE;

        companion object
    }

    companion object {
        private val EMPTY = Report(status = Status.NONE, message = "")
    }
}
