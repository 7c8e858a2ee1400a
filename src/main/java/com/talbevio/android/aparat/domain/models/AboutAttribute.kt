/*
 * A key and value pair, used by AboutV2 for version and usid.
 */
package com.talbevio.android.aparat.domain.models

data class AboutAttribute(
        val key: String,
        val value: String
)
