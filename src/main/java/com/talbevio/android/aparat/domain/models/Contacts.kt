/*
 * Splits contacts into internal and external immutable lists; both default to empty, so Contacts()
 * is a valid empty value.
 */
package com.talbevio.android.aparat.domain.models

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class Contacts(
    val internal: ImmutableList<Contact> = persistentListOf(),
    val external: ImmutableList<Contact> = persistentListOf()
)
