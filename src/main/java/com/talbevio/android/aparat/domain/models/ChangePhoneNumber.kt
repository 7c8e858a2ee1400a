/*
 * Bundles a link, a boolean status and a message into one value.
 */
package com.talbevio.android.aparat.domain.models

data class ChangePhoneNumber(
    val link: String,
    val status: Boolean,
    val message: String
)
