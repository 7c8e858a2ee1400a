/*
 * Pairs a package name with integer title and icon values.
 */
package com.talbevio.android.aparat.domain.models

data class ShareOption(
    val packageName: String,
    val title: Int,
    val icon: Int
)
