/*
 * Pairs a report reason's numeric id with its text.
 */
package com.talbevio.android.aparat.domain.models

data class ReportCategory(
    val reasonId: Long,
    val text: String
)
