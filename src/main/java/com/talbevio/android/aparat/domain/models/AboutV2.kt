/*
 * Groups publication and phrase text with version and usid key-value attributes.
 */
package com.talbevio.android.aparat.domain.models

data class AboutV2(
    val publication: String,
    val phrase: String,
    val version: AboutAttribute,
    val usid: AboutAttribute
)
