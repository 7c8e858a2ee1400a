/*
 * Keeps one start date as two strings, a Gregorian form and a Jalali form, neither parsed nor
 * checked here; both strings must match for two dates to be equal.
 */
package com.talbevio.android.aparat.domain.models

class ProfileStartDate(
    val gregorianDate: String,
    val jalaliDate: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileStartDate) return false

        if (gregorianDate != other.gregorianDate) return false
        if (jalaliDate != other.jalaliDate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = gregorianDate.hashCode()
        // The hash is 31 times the Gregorian hash plus the Jalali hash, so swapping the two
        // strings usually changes the result.
        result = 31 * result + jalaliDate.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProfileStartDate(gregorianDate=$gregorianDate, jalaliDate=$jalaliDate)"
    }

    companion object {
        private val EMPTY = ProfileStartDate(
            gregorianDate = "",
            jalaliDate = "",
        )
        val empty: ProfileStartDate
            get() = EMPTY
    }
}
