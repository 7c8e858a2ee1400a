/*
 * Closed set of upload errors, each case carrying a message string.
 */
package com.talbevio.android.aparat.domain.models

sealed class ShortUploadError() {
    data class PhoneNumber(val message: String) : ShortUploadError()
    data class UploadRestrictions(val message: String) : ShortUploadError()

}
