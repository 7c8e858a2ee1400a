/*
 * Mutable report values that start at zero and empty strings and can be reassigned.
 */
package com.talbevio.android.aparat.domain.models

data class ReportShortParams(
    var id:Long = 0,
    var reason:String = "",
    var description:String = ""
)
