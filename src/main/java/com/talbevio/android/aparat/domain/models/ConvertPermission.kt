/*
 * Flag for whether uploading is allowed, with optional error and message texts.
 */
package com.talbevio.android.aparat.domain.models

data class ConvertPermission(
    val canUpload: Boolean,
    val error: String?,
    val message: String?
)
